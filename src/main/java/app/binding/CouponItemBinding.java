/*
 * Binds one coupon row: four text views show a ComboDetail's title, price, date and status.
 * Setting variable id 20 stores the item, marks bit 0x1 and schedules a rebind. executeBindings
 * then pushes all four strings at once. Nothing is observed, so later changes inside the item
 * appear only after it is set again or the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import adapters.TextBindingAdapter;
import offer.ComboDetail;

public final class CouponItemBinding extends SummaryBinding2 {


    /**
     * Views in slots 5 to 9 have no expressions but are still placed in the 10-entry view array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * 0x1 marks a new item and 0x2 a full invalidate; the -1 start value is replaced by
     * invalidateAll in the constructor.
     */
    public long dirtyFlags = -1;


    static {
        VIEW_IDS.put(R.id.layout_coupon, 5);
        VIEW_IDS.put(R.id.text_used, 6);
        VIEW_IDS.put(R.id.layout_detail, 7);
        VIEW_IDS.put(R.id.text_more_info, 8);
        VIEW_IDS.put(R.id.image_right, 9);
    }


    public CouponItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, VIEW_IDS));
    }

    private CouponItemBinding(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root
            , (ConstraintLayout) os[7], (TextView) os[2], (TextView) os[3], (TextView) os[1], (TextView) os[4]
        );
        // The root layout in slot 0 is not kept as a field; only its mapping tag is cleared.
        ConstraintLayout couponItemLayout = (ConstraintLayout) os[0];
        couponItemLayout.setTag(null);
        titleText.setTag(null);
        priceText.setTag(null);
        dateText.setTag(null);
        statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ComboDetail coupon = summaryViewModel;
        String status = null;
        String date = null;
        String title = null;
        String price = null;
        // Mask 0x3 covers both bits, so either change refreshes all four texts. With a null item,
        // each text receives null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (coupon != null) {
                status = coupon.status;
                date = coupon.date;
                title = coupon.title;
                price = coupon.price;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBindingAdapter.setText(this.titleText, title);
            TextBindingAdapter.setText(this.priceText, price);
            TextBindingAdapter.setText(this.dateText, date);
            TextBindingAdapter.setText(this.statusText, status);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Stores the item in the field directly instead of through a setter, then marks the bit
        // and notifies exactly as a setter would.
        if (20 == variableId) {
            this.summaryViewModel = (ComboDetail) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever reported.
        return false;
    }
}
