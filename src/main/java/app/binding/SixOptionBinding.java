/*
 * Abstract binding for a confirm button, a cancel image button and six included button-layout
 * bindings, with one click-listener variable set through a subclass-implemented setter.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class SixOptionBinding extends ViewDataBinding {

    public final Button confirmButton;

    public final ImageButton cancelButton;

    /**
     * option1 to option6 share one included binding type and are stored in parameter order, so the
     * order callers pass them decides which field maps to which option.
     */
    public final ButtonLayoutBinding option1;

    public final ButtonLayoutBinding option2;

    public final ButtonLayoutBinding option3;

    public final ButtonLayoutBinding option4;

    public final ButtonLayoutBinding option5;

    public final ButtonLayoutBinding option6;

    public ClickListener viewModel;

    public SixOptionBinding(Object _bindingComponent, View _root, Button confirmButton, ImageButton cancelButton, ButtonLayoutBinding option1, ButtonLayoutBinding option2, ButtonLayoutBinding option3, ButtonLayoutBinding option4, ButtonLayoutBinding option5, ButtonLayoutBinding option6) {
        // Six observable field slots are reserved in the base class.
        super(_bindingComponent, _root, 6);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        this.option4 = option4;
        this.option5 = option5;
        this.option6 = option6;
    }

    public abstract void setViewModel(ClickListener viewModel);

}
