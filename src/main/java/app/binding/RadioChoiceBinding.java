/*
 * Holds two radio buttons, their RadioGroup and a RadioGroupListener variable for a two-option
 * layout; a concrete subclass implements setChoice and the binding logic. The view references are
 * final and fixed at construction, and no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class RadioChoiceBinding extends ViewDataBinding 
{
  public RadioChoiceBinding(
    Object obj, 
    View view, 
    RadioButton firstRadioButton, 
    RadioButton secondRadioButton, 
    RadioGroup radioGroup)
  {
    super(obj, view, 0);
    this.firstOption = firstRadioButton;
    this.secondOption = secondRadioButton;
    this.optionGroup = radioGroup;
  }

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final RadioGroup optionGroup;

  public RadioGroupListener choice;

  public abstract void setChoice(RadioGroupListener listener);
}
