/*
 * Binding for a layout whose only kept view is an EditText; it has no bound values, so a rebind
 * pass writes nothing and just clears the dirty flag. invalidateAll sets bit 0x1 and requests a
 * rebind, hasPendingBindings reports whether any bit is still set, and executeBindings clears
 * them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class InsuranceNumberBinding extends SearchBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // mapBindings places the view with id edit_insurance_number in slot 1, the EditText handed
        // to the superclass; slot 0 holds a LinearLayout whose tag is cleared below.
        sparseIntArray.put(R.id.edit_insurance_number, 1);
    }

    public InsuranceNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // A two-slot array is enough: slot 0 for the LinearLayout and slot 1 for the EditText.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private InsuranceNumberBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (EditText) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Registering under R.id.dataBinding lets the library find this binding from its root
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view is written; clearing the flags is what makes hasPendingBindings return false
        // afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
