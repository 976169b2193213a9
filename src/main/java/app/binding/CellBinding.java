/*
 * Abstract binding for a list-cell layout of an image, a divider and title and subtitle text, with
 * one session-model variable whose setter subclasses supply.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import session.AppSession;

public abstract class CellBinding extends ViewDataBinding {

    public final ImageView imageView;

    public final View divider;

    public final TextView titleText;

    public final TextView subtitleText;

    public AppSession model;

    public CellBinding(Object _bindingComponent, View _root, ImageView imageView, View divider, TextView titleText, TextView subtitleText) {
        // Zero observable fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.divider = divider;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setModel(AppSession model);

}
