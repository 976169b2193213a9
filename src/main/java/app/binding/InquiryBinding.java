/*
 * Base binding for an inquiry form with a submit button, three text inputs, a root layout and a
 * count label, all handed in by the subclass constructor and kept final. Three variables (a click
 * handler, fragment data and a message string) sit in public fields paired with abstract setters
 * that a concrete binding must implement. The 0 passed up means no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ViewClickHandler;
import app.vehicle2.ScooterFragment;

public abstract class InquiryBinding extends ViewDataBinding {
  public final Button submitButton;

  public final EditText nameInput;

  public final EditText phoneInput;

  public final EditText memoInput;

  public final ConstraintLayout rootLayout;

  public final TextView countText;

  public ViewClickHandler inquiryViewModel;

  public ScooterFragment inquiryData;

  public String message;

  public InquiryBinding(Object bindingComponent, View root, Button submitButton, EditText nameInput,
      EditText phoneInput, EditText memoInput, ConstraintLayout rootLayout, TextView countText) {
    super(bindingComponent, root, 0);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.memoInput = memoInput;
        this.rootLayout = rootLayout;
        this.countText = countText;
  }

  public abstract void setInquiryViewModel(ViewClickHandler inquiryViewModel);

  public abstract void setInquiryData(ScooterFragment inquiryData);

  public abstract void setMessage(String message);

  }
