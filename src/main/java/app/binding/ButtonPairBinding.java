/*
 * Abstract binding for a layout with two image buttons, a title text and a container, plus a
 * ClickListener and a CarPlate item variable. A concrete subclass supplies the views and
 * implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import vehicle.CarPlate;

public abstract class ButtonPairBinding extends ViewDataBinding {

    public ClickListener viewModel;
    public CarPlate itemModel;

    public final ImageButton firstButton;
    public final ImageButton secondButton;
    public final TextView titleText;
    public final ConstraintLayout container;

    public ButtonPairBinding(
            Object _bindingComponent,
            View _root,
            ImageButton firstButton,
            ImageButton secondButton,
            TextView titleText,
            ConstraintLayout container
    ) {
        // A local field count of 0 means this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.titleText = titleText;
        this.container = container;
    }

    public abstract void setViewModel(ClickListener viewModel);
    public abstract void setItemModel(CarPlate itemModel);
}
