/*
 * Holds a single RadioGroup and a RadioGroupListener variable; setChoices and the binding logic
 * belong to a concrete subclass, and no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioGroupBinding extends ViewDataBinding 
{
  public RadioGroupBinding(
    Object obj, 
    View view, 
    RadioGroup radioGroup)
  {
    super(obj, view, 0);
    this.radioGroup = radioGroup;
  }

  public final RadioGroup radioGroup;

  public RadioGroupListener choices;

  public abstract void setChoices(RadioGroupListener listener);
}
