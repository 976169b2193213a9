/*
 * Shows the title, subtitle, detail and footnote of a ComboDetail item in four text views. setItem
 * stores the item, sets bit 1 and requests a rebind, and invalidateAll sets bit 4. executeBindings
 * copies the four strings when either bit is set. The handler variable is only stored: it sets no
 * dirty bit, requests no rebind and is not read in executeBindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import offer.ComboDetail;
import app.location.ClickListener;

import com.tms.tada.R;

public final class CouponDetailBinding extends TitleBinding2 {
    /**
     * Maps the coupon layout, the detail layout, the more-info text and the right image, none of
     * which has a binding expression, to slots 5 to 8.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Bits: 1 item, 4 full rebind.
     */
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.layout_coupon, 5);
        viewIdMap.put(R.id.layout_detail, 6);
        viewIdMap.put(R.id.text_more_info, 7);
        viewIdMap.put(R.id.image_right, 8);
    }

    public CouponDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdMap));
    }

    // Views are mapped once and handed to the base binding.
    private CouponDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The detail layout at slot 6 is both listed in viewIdMap and handed to the base binding,
        // together with the four text views at slots 1 to 4.
        super(bindingComponent, root,
                (ConstraintLayout) bindings[6],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[1],
                (TextView) bindings[4]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.detail.setTag(null);
        this.footnote.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setItem during this pass
            // triggers another pass.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ComboDetail item = this.item;

        String title = null;
        String subtitle = null;
        String detail = null;
        String footnote = null;

        // Mask 5 is item (1) or full rebind (4). With a null item all four strings stay null, so
        // every text view is cleared.
        if ((5L & mDirtyFlags) != 0L && item != null) {
            title = item.title;
            subtitle = item.subtitle;
            detail = item.detail;
            footnote = item.footnote;
        }

        if ((5L & mDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitle, subtitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.detail, detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.footnote, footnote);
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
            // Bit 4 alone matches mask 5, so the next pass rewrites all four texts.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        // Id 20 is the item. Id 9 stores the handler directly without going through a setter, so
        // no rebind follows.
        if (20 == fieldId) {
            setItem((ComboDetail) object);
        } else if (9 == fieldId) {
            this.handler = (ClickListener) object;
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void setItem(final ComboDetail set) {
        this.item = set;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
}
