/*
 * Abstract binding for a single RadioGroup whose RadioGroupListener view model is assigned by
 * subclasses through setViewModel; no observed fields are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding7 extends ViewDataBinding {
    public RadioGroupListener mViewModel;
    public final RadioGroup radioGroup;
    public RadioGroupBinding7(Object _bindingComponent, View _root
        , RadioGroup radioGroup
    ) {
        super(_bindingComponent, _root, 0);
        this.radioGroup = radioGroup;
    }
    public abstract void setViewModel(RadioGroupListener ViewModel);
}
