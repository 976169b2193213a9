/*
 * Binds a note row that has no variables. It finds three text views by id, registers itself on the
 * root and, on each bind, only clears its dirty flag without touching any view. setVariable
 * returns true for every id, and onFieldChange never reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class ItemNoteBinding extends EmptyItemBinding {
    public static final SparseIntArray VIEW_IDS;

    static {
        // The three text views are found by id and land in slots 1 to 3; slot 0 is the root
        // layout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.text_item, 1);
        VIEW_IDS.put(R.id.text_is_free, 2);
        VIEW_IDS.put(R.id.text_note, 3);
    }

    public ItemNoteBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // mapBindings returns 4 slots and needs no include table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, VIEW_IDS));
    }
    private ItemNoteBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            );
        // views without a field are still type-checked
        TextView isFreeText = (TextView) bindings[2];
        TextView itemText = (TextView) bindings[1];
        TextView noteText = (TextView) bindings[3];
        ((LinearLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 only keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There are no views to update, so binding only clears the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
