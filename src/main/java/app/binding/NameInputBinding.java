/*
 * Holds the views of a name entry form, namely a submit button, a name field, a clear button and a
 * gender group, plus a presenter variable whose setter is left abstract for a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_up.NameActivity;

public abstract class NameInputBinding extends ViewDataBinding {

    public NameActivity presenter;

    public final ImageButton clearButton;

    public final RadioGroup genderGroup;

    public final EditText nameInput;

    public final Button submitButton;

    public NameInputBinding(Object bindingComponent, View root, Button submitButton, EditText nameInput, ImageButton clearButton, RadioGroup genderGroup) {

        // The superclass is told to reserve 2 observable local fields.
        super(bindingComponent, root, 2);

        this.submitButton = submitButton;

        this.nameInput = nameInput;

        this.clearButton = clearButton;

        this.genderGroup = genderGroup;

    }

    public abstract void setPresenter(NameActivity NameActivity);
}
