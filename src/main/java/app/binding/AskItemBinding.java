/*
 * Binds one button in a list-row layout to a ClickListener held in the inherited data field.
 * setVariable and invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings then
 * takes those bits, wraps the listener in one cached AskItemClickListener and installs it on the
 * button. No observable fields are registered, so only explicit setVariable or invalidateAll calls
 * cause work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

public final class AskItemBinding extends TwoLabelBinding {

    /**
     * Maps layout view ids to slots in the array that mapBindings fills. The array has five slots:
     * slots 2 to 4 come from these ids, and the constructor casts slot 0 as the root layout and
     * slot 1 as the button.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.image_type, 2);
        viewsWithIds.put(R.id.text_title, 3);
        viewsWithIds.put(R.id.text_content, 4);
    }

    public AskItemClickListener clickListener;
    /**
     * Bit 0x1 means the data variable changed and 0x2 means a full invalidation. Starting at -1
     * sets every bit, so hasPendingBindings reports true until the first pass.
     */
    public long mDirtyFlags = -1L;

    public AskItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewsWithIds));
    }

    private AskItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[1],
            (TextView) bindings[4],
            (TextView) bindings[3]);
        final ImageView _old = (ImageView) bindings[2];
        ((Button) this.divider).setTag(null);
        final LinearLayout _old2 = (LinearLayout) bindings[0];
        _old2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ClickListener data = (ClickListener) this.data;
        long dataDirty = dirtyFlags & 0x3L;
        AskItemClickListener javaDataClickListener;
        // With data null the wrapper becomes null, so the button's click handler is removed rather
        // than left pointing at an old listener. The wrapper is created once, and later passes
        // only swap its value.
        if (dataDirty != 0L && data != null) {
            javaDataClickListener = clickListener;
            if (javaDataClickListener == null) {
                javaDataClickListener = new AskItemClickListener();
                clickListener = javaDataClickListener;
            }
            javaDataClickListener.value = data;
        } else {
            javaDataClickListener = null;
        }
        if (dataDirty != 0L) {
            ((Button) this.divider).setOnClickListener(javaDataClickListener);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.data = (ClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(9);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Adapts a button click to the ClickListener's onClick. executeBindings assigns value before
     * it attaches the wrapper.
     */
    public static final class AskItemClickListener implements View.OnClickListener {
        public ClickListener value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    
}
