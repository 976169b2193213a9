/*
 * Abstract base for a layout binding that exposes one RadioGroup and holds a RadioGroupListener.
 * Subclasses apply the listener through the abstract setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding5 extends ViewDataBinding
{
    public RadioGroupListener listener;
    public final RadioGroup optionGroup;

    public abstract void setViewModel(RadioGroupListener l);

    public RadioGroupBinding5(Object _bindingComponent, View _root,
            RadioGroup _optionGroup)
    {
        super(_bindingComponent, _root, 0);
        optionGroup = _optionGroup;
    }
}
