/*
 * Abstract base for a service-order row binding that holds an image view plus title, subtitle,
 * price, date and status text views handed in by a subclass, and a ServiceOrder item that
 * subclasses set through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.ServiceOrder;

public abstract class ServiceBaseBinding extends ViewDataBinding {
    public final ImageView image;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
    public final TextView dateView;
    public final TextView statusView;
    public ServiceOrder item;

    public ServiceBaseBinding(Object bindingComponent, View root, ImageView image, TextView title, TextView subtitle, TextView price, TextView datetime, TextView status) {
        // Passing 0 as the observed-field count means this base watches no observables.
        super(bindingComponent, root, 0);
        this.image = image;
        titleView = title;
        subtitleView = subtitle;
        priceView = price;
        dateView = datetime;
        statusView = status;
    }

    public abstract void setItem(ServiceOrder Item);
}
