/*
 * Exposes one RadioGroup and a RadioGroupListener choice variable, which is assigned through an
 * abstract setter; no observed-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding4 extends ViewDataBinding {
    public final RadioGroup optionGroup;
    public RadioGroupListener choice;


    public abstract void setChoice(RadioGroupListener radioGroupListener);

    public RadioGroupBinding4(Object obj, View view, RadioGroup radioGroup) {
        super(obj, view, 0);
        this.optionGroup = radioGroup;
    }
}
