/*
 * Abstract binding for a card that exposes its container layout and three text views for date,
 * info and status, and keeps a ClickListener view model that subclasses assign through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class CardBinding extends ViewDataBinding {
    public ClickListener mViewModel;
    public final ConstraintLayout cardLayout;
    public final TextView textDate;
    public final TextView textInfo;
    public final TextView textStatus;
    public CardBinding(Object _bindingComponent, View _root
        , TextView textDate
        , ConstraintLayout cardLayout
        , TextView textInfo
        , TextView textStatus
    ) {
        // Passes zero observed-field slots, so no observable object's changes are tracked by this
        // base.
        super(_bindingComponent, _root, 0);
        this.textDate = textDate;
        this.cardLayout = cardLayout;
        this.textInfo = textInfo;
        this.textStatus = textStatus;
    }
    public abstract void setViewModel(ClickListener ViewModel);
}
