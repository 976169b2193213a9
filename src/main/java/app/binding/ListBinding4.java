/*
 * Holds one list view and the UnavailableCouponFragment it is bound to; a subclass fills the view
 * and implements setListModel, which takes that fragment.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.coupon.UnavailableCouponFragment;

public abstract class ListBinding4 extends ViewDataBinding {
    public final ListView listView;
    public UnavailableCouponFragment fragment;

    public ListBinding4(Object bindingComponent, View view, ListView listView) {
        super(bindingComponent, view, 1);
        this.listView = listView;
    }

    public abstract void setListModel(UnavailableCouponFragment fragment);
}
