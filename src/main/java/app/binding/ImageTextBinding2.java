/*
 * Declares the views and variables of an image-and-text row binding: an image, a title and a price
 * view, plus a click listener and a payment-option session. A subclass supplies the setters and
 * the bind logic.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ImageTextBinding2 extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final ImageView imageView;
    @androidx.annotation.NonNull
    public final TextView titleView;
    @androidx.annotation.NonNull
    public final TextView priceView;
    // variables
    @androidx.annotation.Nullable
    public ClickListener clickItem;
    @androidx.annotation.Nullable
    public AppSession paymentOption;
    public ImageTextBinding2(Object _bindingComponent, View _root, ImageView imageView, TextView titleView, TextView priceView) {
        // The 0 tells ViewDataBinding that this binding registers no observable fields.
        super(_bindingComponent, _root, 0);
        this.imageView = imageView;
        this.titleView = titleView;
        this.priceView = priceView;
    }
    public abstract void setClickItem(@androidx.annotation.Nullable ClickListener ClickItem);

    public abstract void setPaymentOption(@androidx.annotation.Nullable AppSession PaymentOption);
}
