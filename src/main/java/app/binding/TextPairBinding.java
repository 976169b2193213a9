/*
 * Shows a BindingModel's title and subtitle in two text views. setItem and invalidateAll set dirty
 * bits and request a rebind. executeBindings then reads both strings from the model and writes
 * them through TextBindingAdapter.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import adapters.TextBindingAdapter;
import model.BindingModel;

public final class TextPairBinding extends TwoTextViewBinding {


    /**
     * Bit 0x1 is set by setItem and bit 0x2 by invalidateAll; zero means no pending work.
     */
    public long dirtyFlags = -1L;

    public TextPairBinding(DataBindingComponent bindingComponent, View root) {
        // With no id map, all three views are found only by binding tags. The constructor reads
        // slot 2 as the title view and slot 1 as the subtitle view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private TextPairBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (TextView) items[2], (TextView) items[1]);
        LinearLayout root0 = (LinearLayout) items[0];
        root0.setTag(null);
        titleView.setTag(null);
        subtitleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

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
        // Only variable id 17 is accepted; other ids return false.
        if (17 == variableId) {
            setItem((BindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(BindingModel item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        BindingModel item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        String itemTitle;
        String itemSubtitle;
        // A null item sends null for both texts, so the views do not keep the previous item's
        // values.
        if (itemDirty != 0 && item != null) {
            itemTitle = item.getTitle();
            itemSubtitle = item.getSubtitle();
        } else {
            itemTitle = null;
            itemSubtitle = null;
        }
        // Example: setItem sets flags to 0x1, and 0x1 & 0x3 is non-zero, so both views are written
        // with the new model's title and subtitle.
        if (itemDirty != 0) {
            TextBindingAdapter.setText(this.titleView, itemTitle);
            TextBindingAdapter.setText(this.subtitleView, itemSubtitle);
        }
    }
}
