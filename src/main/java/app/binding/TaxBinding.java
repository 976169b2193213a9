/*
 * Binds a tax input row, a label and an edit field, that has no variables and no expressions. Each
 * pass therefore only clears the pending bits. The edit field is passed to the superclass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class TaxBinding extends InputFieldBinding {


    /**
     * The label and the edit field are found through these ids, in slots 1 and 2 of the
     * three-entry array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.text_tax, 1);
        VIEW_IDS.put(R.id.edit_tax, 2);
    }


    public TaxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, VIEW_IDS));
    }

    private TaxBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root
            , (EditText) os[2]
        );
        ((ConstraintLayout) os[0]).setTag(null);
        // Lets this binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply. Clearing the bits makes hasPendingBindings return false until
        // the next invalidateAll.
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The value is not stored, and true is returned for any id.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
