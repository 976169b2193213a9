/*
 * Holds the views of a form with a submit button, a name field, an image, a radio group with two
 * buttons and two spinners. Its bound values are a spinner listener, a radio-group listener and a
 * FreewayListFragment. A subclass passes the views in by constructor order and implements the
 * three setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;
import app.location.RadioGroupListener;
import freeway.FreewayListFragment;

public abstract class RadioFormBinding2 extends ViewDataBinding {
    public final Button submitButton;
    public final EditText nameField;
    public final ImageView imageView;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;
    public final RadioGroup radioGroup;
    public final Spinner firstSpinner;
    public final Spinner secondSpinner;
    public ItemSelectedListener spinnerModel;
    public RadioGroupListener radioModel;
    public FreewayListFragment spinnerItem;

    public RadioFormBinding2(Object bindingComponent, View view, Button submitButton, EditText nameField,
            ImageView imageView, RadioButton firstRadio, RadioButton secondRadio, RadioGroup radioGroup,
            Spinner firstSpinner, Spinner secondSpinner) {
        // Three observable-field slots are set aside in the base binding for the subclass to
        // register watched fields.
        super(bindingComponent, view, 3);
        this.submitButton = submitButton;
        this.nameField = nameField;
        this.imageView = imageView;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.radioGroup = radioGroup;
        this.firstSpinner = firstSpinner;
        this.secondSpinner = secondSpinner;
    }

    public abstract void setSpinnerItem(FreewayListFragment spinnerItem);

    public abstract void setSpinnerModel(ItemSelectedListener spinnerModel);

    public abstract void setRadioModel(RadioGroupListener radioModel);
}
