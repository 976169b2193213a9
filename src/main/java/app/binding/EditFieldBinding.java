/*
 * Abstract binding that only exposes a single EditText, with no view-model variable and no
 * observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditFieldBinding extends ViewDataBinding {
    public final EditText inputField;
    public EditFieldBinding(Object _bindingComponent, View _root
        , EditText inputField
    ) {
        super(_bindingComponent, _root, 0);
        this.inputField = inputField;
    }
}
