/*
 * Binds a layout whose one bound view is an edit text, passed to the superclass; no binding
 * variables exist, so a rebind has nothing to push and only clears the pending flag.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class CouponTicketBinding extends SingleEditTextBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slot 1 is found by id; slot 0, the root, comes from its binding tag.
        viewIdIndexMap.put(R.id.edit_coupon_ticket_code, 1);
    }

    public CouponTicketBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the edit text.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndexMap));
    }

    private CouponTicketBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (EditText) items[1]);
        LinearLayout root0 = (LinearLayout) items[0];
        root0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the initial pass; hasPendingBindings stays true until
                // executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Reports true for any variable id without storing anything, because the layout
            // declares no variables.
            return variableSet;
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    @Override
    public final void executeBindings() {
        // Clearing the flag under the lock is the whole rebind, since no view takes a bound value.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
