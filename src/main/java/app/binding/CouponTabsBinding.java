/*
 * Binds a presenter to the single button of a tabbed coupon screen; the tab layout and view pager
 * are only captured in superclass fields and receive no bound values here. setPresenter stores the
 * presenter, sets bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock, then installs a reused click wrapper that forwards to the presenter.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tms.tada.R;

public final class CouponTabsBinding extends TabsPagerBinding2 {

    /**
     * Maps ids to slots 2 to 6; slots 5 and 6 are the tab layout and the pager passed to the
     * superclass.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_title, 2);
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.tv_my_coupon, 4);
        sViewsWithIds.put(R.id.tabs, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
    }

    public ClickListener cachedClickListener;
    // 0x1: presenter changed, 0x2: full rebind
    public long dirtyFlags;

    public CouponTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null,
                sViewsWithIds));
    }

    private CouponTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[1],
                (TabLayout) bindings[5],
                (ViewPager) bindings[6]
        );
        this.dirtyFlags = -1L;
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within 0x3, the only mask used, so a full rebind always reinstalls the
            // button listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are registered by this binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setPresenter((app.location.ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setPresenter(app.location.ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.location.ClickListener presenterClickListener = presenter;
        ClickListener androidDatabindingAndroidViewViewOnClickListener = null;

        // Example: after setPresenter alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listener
        // is rebuilt; with no bits set nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {


            // When the presenter is null the local stays null, and the button is left with no
            // click listener.
            if (presenterClickListener != null) {
                // reuse one listener that forwards to the presenter
                if (cachedClickListener == null) {
                    cachedClickListener = new ClickListener();
                }
                cachedClickListener.handler = presenterClickListener;
                androidDatabindingAndroidViewViewOnClickListener = cachedClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.button.setOnClickListener(androidDatabindingAndroidViewViewOnClickListener);
        }
    }

    /**
     * Holds the presenter in a mutable field, so one wrapper instance survives presenter changes;
     * onClick calls whichever handler was stored last.
     */
    public static final class ClickListener
            implements View.OnClickListener {
        public app.location.ClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onClick(arg0);
        }
    }

}
