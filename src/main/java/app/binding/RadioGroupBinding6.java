/*
 * Holds a layout's vehicle-type RadioGroup and a RadioGroupListener model variable, leaving
 * setModel abstract for the concrete binding; no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding6 extends ViewDataBinding {

    public final RadioGroup vehicleTypeGroup;

    public RadioGroupListener mModel;

    public RadioGroupBinding6(Object _bindingComponent, View _root, RadioGroup vehicleTypeGroup) {
        super(_bindingComponent, _root, 0);
        this.vehicleTypeGroup = vehicleTypeGroup;
    }

    public abstract void setModel(RadioGroupListener Model);
}
