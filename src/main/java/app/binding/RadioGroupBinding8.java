/*
 * Wraps a single radio group view and the RadioGroupListener bound to it. A subclass fills the
 * view and implements setRadioModel, and no observable fields are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding8 extends ViewDataBinding {
    public final RadioGroup radioGroup;
    public RadioGroupListener radioModel;

    public RadioGroupBinding8(Object bindingComponent, View view, RadioGroup radioGroup) {
        super(bindingComponent, view, 0);
        this.radioGroup = radioGroup;
    }

    public abstract void setRadioModel(RadioGroupListener radioModel);
}
