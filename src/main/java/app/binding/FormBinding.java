/*
 * Abstract binding holder for a form with a submit button, two text inputs, a radio group, a label
 * and a container layout. A concrete subclass implements the three setters to store a CarFragment,
 * a ViewClickHandler and a String in mModel, mViewModel and mText and apply them to these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ViewClickHandler;
import app.vehicle2.CarFragment;

public abstract class FormBinding extends ViewDataBinding {
  public CarFragment mModel;

  public ViewClickHandler mViewModel;

  public String mText;

  public final RadioGroup optionGroup;

  public final ConstraintLayout container;

  public final Button submitButton;

  public final EditText firstInput;

  public final EditText secondInput;

  public final TextView labelView;

  public FormBinding(Object _bindingComponent, View _root,
      Button submitButton, EditText firstInput, EditText secondInput, ConstraintLayout container,
      RadioGroup optionGroup, TextView labelView) {
    // Zero observable field slots; the six view references are final and assigned only in this
    // constructor.
    super(_bindingComponent, _root, 0);
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.secondInput = secondInput;
    this.container = container;
    this.optionGroup = optionGroup;
    this.labelView = labelView;
  }

  public abstract void setModel(CarFragment model);

  public abstract void setViewModel(ViewClickHandler viewModel);

  public abstract void setText(String text);
}
