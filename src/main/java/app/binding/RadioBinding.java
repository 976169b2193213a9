/*
 * Abstract binding wrapping a single radio group, with a radio-group listener as its one variable,
 * set through a setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioBinding extends ViewDataBinding {

    public final RadioGroup radioGroup;

    public RadioGroupListener model;

    public RadioBinding(Object _bindingComponent, View _root, RadioGroup radioGroup) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
    }

    public abstract void setModel(RadioGroupListener model);

}
