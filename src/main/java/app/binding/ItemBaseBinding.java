/*
 * Declares the abstract binding for an item layout with a photo, two constraint layouts, a title
 * and a subtitle. It also holds a callback and a session model, which are set through abstract
 * setters. The 0 passed to the base binding means no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ItemBaseBinding extends ViewDataBinding {
    public final ConstraintLayout container;
    public final ConstraintLayout footerLayout;
    public final ImageView photoView;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Bound variables, null until a subclass setter stores them.
     */
    public ClickListener mCallback;
    public AppSession mViewModel;

    public ItemBaseBinding(final Object _bindingComponent, final View root, final ImageView photoView,
            final ConstraintLayout container, final ConstraintLayout footerLayout, final TextView titleText,
            final TextView subtitleText) {
        super(_bindingComponent, root, 0);
        this.photoView = photoView;
        this.container = container;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setCallback(ClickListener callback);

    public abstract void setViewModel(AppSession viewModel);
}
