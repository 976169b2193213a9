/*
 * Abstract data-binding holder for a layout with one button, three linear layouts and an included
 * header binding, plus a click-listener variable and a session-model variable whose setters are
 * left to concrete subclasses.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import session.AppSession;

public abstract class ButtonGroupBinding extends ViewDataBinding {

    public final Button button;

    public final LinearLayout layoutA;

    public final LinearLayout layoutB;

    public final ImageTextBinding3 headerBinding;

    public final LinearLayout layoutC;

    public ClickListener viewModel;

    public AppSession model;

    public ButtonGroupBinding(Object _bindingComponent, View _root, Button button, LinearLayout layoutA, LinearLayout layoutB, ImageTextBinding3 headerBinding, LinearLayout layoutC) {
        // The 1 passed to the base constructor is the number of observable fields this binding can
        // track.
        super(_bindingComponent, _root, 1);
        this.button = button;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.headerBinding = headerBinding;
        this.layoutC = layoutC;
    }

    public abstract void setViewModel(ClickListener viewModel);

    public abstract void setModel(AppSession model);

}
