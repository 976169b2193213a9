/*
 * Concrete binding for a layout with an undone title, a done count and a scrolling container. It
 * maps the views, tags the root with itself and requests a first pass, but binds no data, so a
 * pass only clears the dirty flags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class UndoListBinding extends BaseDataBinding {

    public long dirtyFlags = -1L;

    public static final SparseIntArray VIEW_IDS;

    static {
        // These ids fill slots 1 to 4 of the five-slot array, with slot 0 taken by the root
        // layout.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.text_undone_title, 1);
        VIEW_IDS.put(R.id.text_done_count, 2);
        VIEW_IDS.put(R.id.scroll_view_undo, 3);
        VIEW_IDS.put(R.id.layout_undo_container, 4);
    }

    public UndoListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
        Object[] object = ViewDataBinding.mapBindings(bindingComponent, root, 5, null, VIEW_IDS);
        ((ConstraintLayout) object[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        // Clearing under the lock is the whole pass; hasPendingBindings then reports false until
        // invalidateAll sets the flag again.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every variable id is reported as accepted, and the value is not stored.
        return true;
}}
