/*
 * Wraps a layout with one ID card number input and no bound variables. mapBindings places the root
 * layout at slot 0 and the input at slot 1, and the input goes to the base binding. Each rebind
 * only resets mDirtyFlags, since there are no expressions to evaluate.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class IdCardNumberBinding extends EditTextBinding2 {
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        // The input has no binding expression, so it is found through this map at slot 1.
        viewIdMap.put(R.id.edit_id_card_number, 1);
    }

    public IdCardNumberBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdMap));
    }

    // Views are mapped once and handed to the base binding.
    private IdCardNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (EditText) bindings[1]);

        this.mDirtyFlags = -1L;

        ((LinearLayout) bindings[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Clearing the flag here is what makes hasPendingBindings return false after the first
            // pass.
            this.mDirtyFlags = 0L;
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
            // Bit 1 is the only flag; it marks the binding as pending until executeBindings resets
            // it.
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        // Returns true for every id without storing the value, because this class has no field to
        // hold it.
        return true;
    }
}
