/*
 * Binds a list row that shows one text item: setVariable stores an ItemModel.ItemTextListener and
 * sets a dirty bit, requestRebind schedules a pass, and executeBindings copies the model's text
 * into titleText. Dirty bits are read and cleared under the object's lock, so a change made while
 * a pass is running stays marked for the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import app.vehicleinfo.ItemModel;

import com.tms.tada.R;

public final class CheckedItemBinding extends ItemTextBinding {
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Only the checked image is looked up by id, into slot 2; slots 0 and 1 are filled from
        // the layout's binding tags.
        CheckedItemBinding.viewIndexes.put(R.id.image_checked, 2);
    }

    public CheckedItemBinding(DataBindingComponent component2, View root) {
        this(component2, root, ViewDataBinding.mapBindings(component2, root, 3, null, CheckedItemBinding.viewIndexes));
    }

    private CheckedItemBinding(DataBindingComponent component2, View root, Object[] views) {
        super(component2, root, (TextView)views[1]);
        // Starts fully dirty; the invalidateAll call below narrows this to bit 2, which
        // executeBindings still counts as dirty.
        this.dirtyFlags = -1L;
        ((ConstraintLayout)views[0]).setTag(null);
        this.titleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ItemModel.ItemTextListener model = this.itemModel;
        // Mask 3 covers bit 1 (model set) and bit 2 (invalidateAll). For example, flags 2 after
        // construction gives 2 & 3 = 2, so the text is pushed, and a null model pushes null text.
        String text = (flags & 3L) == 0L || model == null ? null : model.getText();
        if((flags & 3L) != 0L) {
            TextBindingAdapter.setText(this.titleText, text);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if(18 == variableId) {
            this.itemModel = (ItemModel.ItemTextListener)value;
            synchronized(this) {
                this.dirtyFlags |= 1L;
            }
            this.notifyPropertyChanged(18);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
