/*
 * Exposes a radio group and one radio button with a RadioGroupListener variable that a subclass
 * applies when setRadioGroupHandler rebinds; no observable fields are counted.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class AbstractRadioChoiceBinding extends ViewDataBinding {
   public final RadioButton optionButton;
   public final RadioGroup optionGroup;
   public RadioGroupListener radioGroupHandler;

   public AbstractRadioChoiceBinding(Object bindingComponent, View root, RadioButton optionButton, RadioGroup optionGroup) {
      super(bindingComponent, root, 0);
      this.optionButton = optionButton;
      this.optionGroup = optionGroup;
   }

   public abstract void setRadioGroupHandler(RadioGroupListener handler);
}
