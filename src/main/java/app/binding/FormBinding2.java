/*
 * Holds the view references of a send form: description, email and phone fields, a clear button
 * and a nested progressBar binding. It also carries two model variables whose setters are left
 * abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import invoice.DuplicateReceipt;

public abstract class FormBinding2 extends ViewDataBinding {

    public final Button buttonSend;

    public final EditText editDescription;

    public final EditText editEmail;

    public final EditText editPhone;

    public final ImageButton imageButtonClear;

    /**
     * Typed as a binding object rather than a view.
     */
    public final SwitchBinding progressBar;

    public ClickListener mModel;

    public DuplicateReceipt mSecondaryModel;

    public FormBinding2(Object _bindingComponent, View _root, Button buttonSend, EditText editDescription, EditText editEmail, EditText editPhone, ImageButton imageButtonClear, SwitchBinding progressBar) {
        // The last argument reserves one observable-field registration slot in the base class.
        super(_bindingComponent, _root, 1);
        this.buttonSend = buttonSend;
        this.editDescription = editDescription;
        this.editEmail = editEmail;
        this.editPhone = editPhone;
        this.imageButtonClear = imageButtonClear;
        this.progressBar = progressBar;
    }

    public abstract void setModel(ClickListener Model);

    public abstract void setSecondaryModel(DuplicateReceipt SecondaryModel);
}
