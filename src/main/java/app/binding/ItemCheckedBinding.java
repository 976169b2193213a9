/*
 * Fills the title and subtitle text views of a checked-item row from an ItemModel. setVariable
 * with id 34 stores the item, sets bit 1 and requests a rebind, and invalidateAll sets bit 2.
 * executeBindings checks both bits together and writes the two texts through TextBindingAdapter.
 * No observable fields are registered, so the row only updates on a new item or a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import app.vehicleinfo.ItemModel;
import adapters.TextBindingAdapter;

public final class ItemCheckedBinding extends TwoTextBinding {
    /**
     * Holds only the check image, at index 3; the other views come from their binding positions.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public ItemCheckedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Collects 4 views: the root, two text views and the check image.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private ItemCheckedBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[2], (TextView) bindings[1]);
        // All bits are set until invalidateAll below replaces the value with bit 2.
        this.dirtyFlags = -1L;
        ImageView checkedImage = (ImageView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Id 34 is the only variable accepted; the item is stored directly without a separate
        // setter.
        if (34 == variableId) {
            this.item = (ItemModel) value;
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(34);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ItemModel model = (ItemModel) this.item;
        // Bit 1 is a new item and bit 2 a full refresh; either one rewrites both texts.
        long changed = flags & 3L;
        String title;
        String subtitle;
        // With a pending change and a null item, null is passed for both texts instead of leaving
        // the old values.
        if (changed != 0L && model != null) {
            title = model.getTitle();
            subtitle = model.getSubtitle();
        } else {
            title = null;
            subtitle = null;
        }

        if (changed != 0L) {
            TextBindingAdapter.setText(this.titleText, title);
            TextBindingAdapter.setText(this.subtitleText, subtitle);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the 3 mask, so the next pass rewrites both texts.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so no field change ever needs a rebind.
        return false;
    }

    static {
        viewIdMap.put(R.id.image_checked, 3);
    }
}
