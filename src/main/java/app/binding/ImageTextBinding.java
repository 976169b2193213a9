/*
 * Abstract binding for an image with title and subtitle text, whose one variable is a cell model
 * from the paymethod package, set through a setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import paymethod.CellModel;

public abstract class ImageTextBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final TextView titleText;

    public final TextView subtitleText;

    public CellModel model;

    public ImageTextBinding(Object _bindingComponent, View _root, ImageView imageView, TextView titleText, TextView subtitleText) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(CellModel model);

}
