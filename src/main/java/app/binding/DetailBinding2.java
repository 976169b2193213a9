/*
 * Keeps the views of a detail screen together with the news model and click presenter bound to
 * them: a layout, an image button, an image and five text views. The views arrive from a subclass
 * constructor in the order of its parameters, and the subclass supplies both setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import detail.NewsDetail;

public abstract class DetailBinding2 extends ViewDataBinding {
    public final ConstraintLayout layout;
    public final ImageButton button;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;
    public final TextView detailText;
    public final TextView footerText;
    public NewsDetail detailModel;
    public ClickListener presenter;

    public DetailBinding2(Object bindingComponent, View view, ConstraintLayout layout, ImageButton button,
            ImageView imageView, TextView titleText, TextView subtitleText, TextView priceText, TextView detailText,
            TextView footerText) {
        // Zero observable-field slots, so no field can be registered for change notifications
        // through the base binding.
        super(bindingComponent, view, 0);
        this.layout = layout;
        this.button = button;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    public abstract void setPresenter(ClickListener presenter);

    public abstract void setDetailModel(NewsDetail detailModel);

}
