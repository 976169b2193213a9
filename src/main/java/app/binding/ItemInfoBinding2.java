package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

/**
 * A row with a title, a value and an image. The model is the only mutable field and is set through
 * setModel.
 */
public abstract class ItemInfoBinding2 extends ViewDataBinding {

    public final ImageView imageSay;

    public final ConstraintLayout layout;

    public final TextView title;

    public final TextView value;

    public ClickListener mModel;

    public ItemInfoBinding2(Object _bindingComponent, View _root, ImageView imageSay, ConstraintLayout layout, TextView title, TextView value) {
        super(0, _root, _bindingComponent);
        this.imageSay = imageSay;
        this.layout = layout;
        this.title = title;
        this.value = value;
    }

    public abstract void setModel(ClickListener Model);
}
