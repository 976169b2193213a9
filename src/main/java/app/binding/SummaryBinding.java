/*
 * Gives typed access to an action button and to title, subtitle, price and date texts. It also
 * holds a vehicle model and click handler that a subclass applies through its two setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import vehicle.CarVehicle;

public abstract class SummaryBinding extends ViewDataBinding {
    public final Button actionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView dateText;

    public ClickListener clickHandler;

    /**
     * Filled by setViewModel and read by the subclass when it binds the texts.
     */
    public CarVehicle viewModel;

    public SummaryBinding(Object obj, View rootView, Button btnAction, TextView title, TextView subtitle, TextView price, TextView date) {
        super(obj, rootView, 0);
        this.actionButton = btnAction;
        this.titleText = title;
        this.subtitleText = subtitle;
        this.priceText = price;
        this.dateText = date;
    }

    public abstract void setViewModel(CarVehicle carVehicle);

    public abstract void setClickHandler(ClickListener clickListener);
}
