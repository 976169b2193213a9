/*
 * Binds one click handler to the four tabs of a bottom menu: history, homepage, my page and
 * service. setHandler stores the handler, sets bit 1 and requests a rebind. executeBindings then
 * gives all four tabs the same listener, which forwards each click, with the tapped view, to the
 * handler. The images and texts inside the tabs carry no expressions and are only mapped.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class HomeMenuBinding extends LayoutsBinding {
    /**
     * Maps each tab's image and text to slots 5 to 12, so mapBindings can find them without tags.
     */
    public static final SparseIntArray viewIdMap;
    public HomeClickListener clickListener;
    /**
     * Bits: 1 handler, 2 full rebind.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_homepage, 5);
        viewIdMap.put(R.id.text_homepage, 6);
        viewIdMap.put(R.id.image_history, 7);
        viewIdMap.put(R.id.text_history, 8);
        viewIdMap.put(R.id.image_service, 9);
        viewIdMap.put(R.id.text_service, 10);
        viewIdMap.put(R.id.image_my_page, 11);
        viewIdMap.put(R.id.text_my_page, 12);
    }

    public HomeMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap));
    }

    // Views are mapped once and handed to the base binding.
    private HomeMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[2],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[3]);
        this.mDirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.tabHistory.setTag(null);
        this.tabHomepage.setTag(null);
        this.tabMyPage.setTag(null);
        this.tabService.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {


        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a handler set during the pass
            // triggers another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ClickListener handler = this.handler;
        HomeClickListener listener = null;

        // Mask 3 is handler (1) or full rebind (2). Example: invalidateAll leaves flags 2, and 2 &
        // 3 = 2, so the listeners are attached even if setHandler was never called.
        if ((3L & mDirtyFlags) != 0L && handler != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new HomeClickListener();
                clickListener = listener;
            }
            listener.delegate = handler;
        }
        // With no handler, listener is null and all four tabs lose their click listener.
        if ((3L & mDirtyFlags) != 0L) {
            this.tabHistory.setOnClickListener(listener);
            this.tabHomepage.setOnClickListener(listener);
            this.tabMyPage.setOnClickListener(listener);
            this.tabService.setOnClickListener(listener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        boolean variableSet = true;
        // Only id 9, the handler, belongs to this layout; any other id returns false.
        if (9 == fieldId) {
            setHandler((ClickListener) object);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setHandler(final ClickListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * One instance serves all four tabs and passes the clicked view on, so the delegate receives
     * which tab was tapped.
     */
    public static final class HomeClickListener implements View.OnClickListener {
        public ClickListener delegate;

        @Override
        public final void onClick(final View view) {
            this.delegate.onClick(view);
        }
    }
}
