/*
 * Binds a layout holding a button, a list view and a title text to two variables: a click handler
 * and an AvailableCouponFragment used as the list model. Both variables are plain fields written
 * through abstract setters, while the three views are final and set once.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.coupon.AvailableCouponFragment;
import app.location.ClickListener;

public abstract class AbstractListButtonBinding extends ViewDataBinding {
   public final Button actionButton;
   public ClickListener clickHandler;
   public final ListView listView;
   public AvailableCouponFragment listModel;
   public final TextView titleView;

   public AbstractListButtonBinding(Object bindingComponent, View root, Button actionButton, ListView listView, TextView titleView) {
      // The last argument reserves one observable local field slot for this layout.
      super(bindingComponent, root, 1);
      this.actionButton = actionButton;
      this.listView = listView;
      this.titleView = titleView;
   }

   public abstract void setClickHandler(ClickListener handler);

   public abstract void setListModel(AvailableCouponFragment model);
}
