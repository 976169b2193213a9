/*
 * Abstract binding around a single RadioGroup with a RadioGroupListener variable. A subclass
 * supplies the group and implements setViewModel, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding2 extends ViewDataBinding {

    public RadioGroupListener viewModel;

    public final RadioGroup optionGroup;

    public RadioGroupBinding2(
            Object _bindingComponent,
            View _root,
            RadioGroup optionGroup
    ) {
        super(_bindingComponent, _root, 0);
        this.optionGroup = optionGroup;
    }

    public abstract void setViewModel(RadioGroupListener viewModel);
}
