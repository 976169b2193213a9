/*
 * Holds the views of a form layout, a submit button, three text fields, a clear button and a
 * nested toolbar binding, together with the presenter and company model bound to them. A concrete
 * subclass supplies the views through the constructor and implements both setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import invoice.CompanyInfo;

/**
 * The three EditText arguments share a type, so their order alone decides which field is which.
 * toolbar is a nested SwitchBinding, not a plain view.
 */
public abstract class ButtonsFormBinding extends ViewDataBinding {
    public final Button submitButton;
    public final EditText firstField;
    public final EditText secondField;
    public final EditText thirdField;
    public final ImageButton clearButton;
    public final SwitchBinding toolbar;
    public ClickListener presenter;
    public CompanyInfo formModel;

    public ButtonsFormBinding(Object bindingComponent, View view, Button submitButton, EditText firstField,
            EditText secondField, EditText thirdField, ImageButton clearButton, SwitchBinding toolbar) {
        // The 1 reserves one observable-field slot in the base binding, which a subclass can use
        // to watch a field.
        super(bindingComponent, view, 1);
        this.submitButton = submitButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.clearButton = clearButton;
        this.toolbar = toolbar;
    }

    public abstract void setPresenter(ClickListener presenter);

    public abstract void setFormModel(CompanyInfo formModel);
}
