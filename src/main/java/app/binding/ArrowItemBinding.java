/*
 * Binds an ArrowItemData to two text views: the item's title goes to titleText and the number of
 * its vehicle plate to subtitleText. setVariable stores the item, marks dirty bit 0x1 and requests
 * a rebind. executeBindings then reads both strings and pushes them through
 * TextBindingAdapter.setText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import item.ArrowItemData;
import vehicle.CarPlate;
import com.tms.tada.R;

public final class ArrowItemBinding extends TwoTextBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the arrow image at slot 3 is looked up by id. Slots 1 and 2 are the two text views
        // handed to the superclass, and slot 0 is the root.
        sViewsWithIds.put(R.id.image_arrow, 3);
    }

    public long mDirtyFlags = -1L;

    public ArrowItemBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    4,
                    null,
                    sViewsWithIds));
    }

    private ArrowItemBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (TextView) bindings[2],
                (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 19 is the only one accepted; other ids return false and mark no bit.
        if (19 == variableId) {
            this.item = (ArrowItemData) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(19);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrowItemData item = (ArrowItemData) this.item;
        String itemTitle = null;
        String itemCarPlateNumber = null;
        CarPlate itemCarPlate = null;

        // Mask 0x3 covers a new item or invalidate all. A null item, or an item whose vehicle is
        // null, leaves the matching string null, and that null is still passed to setText.
        if ((dirtyFlags & 0x3L) != 0) {
            // read item.title
            itemTitle = (item != null) ? item.title : null;
            // read item.carPlate
            itemCarPlate = (item != null) ? item.vehicle : null;
            // read item.carPlate.number
            itemCarPlateNumber = ((itemCarPlate) != null) ? itemCarPlate.number : null;
        }
        // Both views are written whenever either bit is set. There is no per-field bit, since
        // onFieldChange always returns false and the item's own changes never mark one.
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, itemTitle);
            TextBindingAdapter.setText(this.subtitleText, itemCarPlateNumber);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
