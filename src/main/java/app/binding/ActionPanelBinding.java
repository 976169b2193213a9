/*
 * Holds the views of a panel with one button, a constraint-layout container and two included
 * sub-bindings for price and title. It also carries an AppSession item and a ClickListener
 * handler, both set through abstract setters that a concrete subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ActionPanelBinding extends ViewDataBinding {
    public final Button button;
    public final ConstraintLayout container;
    public final ProfileCardBinding includedPrice;
    public final ServiceInfoBinding includedTitle;
    public AppSession item;
    public ClickListener handler;

    public ActionPanelBinding(Object obj, View view, Button button, ConstraintLayout constraintLayout, ProfileCardBinding priceCardBaseBinding, ServiceInfoBinding titleRowBinding) {
        // The 2 is the local observed-field count passed to ViewDataBinding; the view references
        // are assigned once here and stay final.
        super(obj, view, 2);
        this.button = button;
        this.container = constraintLayout;
        this.includedPrice = priceCardBaseBinding;
        this.includedTitle = titleRowBinding;
    }


    public abstract void setHandler(ClickListener clickListener);


    public abstract void setItem(AppSession appSession);
}
