/*
 * Holds the single vehicle-number EditText of a layout; it declares no variables and reserves no
 * observable-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding2 extends ViewDataBinding {

    public final EditText editVehiclenumber;

    public InputFieldBinding2(Object _bindingComponent, View _root, EditText editVehiclenumber) {
        super(_bindingComponent, _root, 0);
        this.editVehiclenumber = editVehiclenumber;
    }
}
