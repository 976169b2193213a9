package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

/**
 * A row with a title, a subtitle and a status icon. The model is the only mutable field and is set through
 * setModel.
 */
public abstract class ItemInfoBinding2 extends ViewDataBinding {

    public final ImageView statusIcon;

    public final ConstraintLayout layout;

    public final TextView subtitleText;

    public final TextView titleText;

    public ClickListener mModel;

    public ItemInfoBinding2(Object _bindingComponent, View _root, ImageView statusIcon, ConstraintLayout layout, TextView subtitleText, TextView titleText) {
        super(_bindingComponent, _root, 0);
        this.statusIcon = statusIcon;
        this.layout = layout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    public abstract void setModel(ClickListener Model);
}
