/*
 * Holds an icon, a title text and a value text for one coupon query item. The item is stored in
 * itemModel by a subclass that implements setItemModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import query.CouponQueryResponse.CouponQueryItem;

public abstract class ItemInfoBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView titleText;
    public final TextView valueText;
    public CouponQueryItem itemModel;

    public ItemInfoBinding(Object obj, View rootView, ImageView iv, TextView title, TextView value) {
        super(obj, rootView, 0);
        this.iconImage = iv;
        this.titleText = title;
        this.valueText = value;
    }

    public abstract void setItemModel(CouponQueryItem itemModel);
}
