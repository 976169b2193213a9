/*
 * Binds a place item to a two-line row. The title goes to the first text view, and the two detail
 * strings are combined by Texts.join into the second. setVariable accepts only id 26, stores the
 * item, sets dirty bit 1 and requests a rebind. executeBindings takes and clears the flags and
 * updates both texts when bit 1 or the full-refresh bit 2 is set. The icon view is looked up but
 * not bound.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.Texts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.tms.tada.R;
import model.PlaceItem;

public final class ImageIconBinding extends TwoTextBinding {
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * The initializer runs before the constructor body, so the -1 is replaced by 2 when the
     * constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        // Slot 3 of the 4-slot array filled by mapBindings, after the three views used by the
        // constructor.
        viewIdMap.put(R.id.image_icon, 3);
    }

    public ImageIconBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 4, null, viewIdMap));
    }

    // Takes the views mapped once by mapBindings.
    private ImageIconBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, (TextView) views[1], (TextView) views[2]);
        ImageView icon = (ImageView) views[3];
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough, because executeBindings tests mask 3, which covers both bits.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object oldVal, int bindingId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        boolean flag = false;
        // Any other id leaves flag false, so the caller knows this binding does not handle that
        // variable.
        if (26 == variableId) {
            this.item = (PlaceItem) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(26);
            requestRebind();
            flag = true;
        }
        return flag;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String text1 = null;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // item is declared in the base class; this cast relies on setVariable having stored a
        // PlaceItem there.
        PlaceItem itemModel = (PlaceItem) this.item;
        String itemText = null;
        if ((dirtyFlags & 3) != 0) {
            String title1 = null;
            itemText = null;
            // With no item, the title is cleared and both details reach Texts.join as null.
            if (itemModel != null) {
                itemText = itemModel.title;
                text1 = itemModel.firstDetail;
                title1 = itemModel.secondDetail;
            }
            text1 = Texts.join(text1, title1);
        }
        // Same mask as above, so the texts change only after a new item or a full refresh.
        if ((dirtyFlags & 3) != 0) {
            TextBindingAdapter.setText(this.titleText, itemText);
            TextBindingAdapter.setText(this.subtitleText, text1);
        }
    }
}
