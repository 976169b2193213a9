/*
 * Abstract binding for a row with an image on each side plus a title and subtitle, carrying two
 * variables, an AppSession item and a CarPlate view model, each with its own abstract setter for
 * subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import vehicle.CarPlate;
import session.AppSession;

public abstract class ImageTextBinding3 extends ViewDataBinding {
    public AppSession mItem;
    public CarPlate mViewModel;
    public final ImageView leftImage;
    public final ImageView rightImage;
    public final TextView subtitleText;
    public final TextView titleText;
    public ImageTextBinding3(Object _bindingComponent, View _root
        , ImageView leftImage
        , ImageView rightImage
        , TextView subtitleText
        , TextView titleText
    ) {
        // No observed-field slots are reserved for this layout.
        super(_bindingComponent, _root, 0);
        this.leftImage = leftImage;
        this.rightImage = rightImage;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }
    public abstract void setViewModel(CarPlate ViewModel);
    public abstract void setItem(AppSession Item);
}
