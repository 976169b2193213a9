/*
 * Abstract binding exposing one EditText named input, with no variables and no observed fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding3 extends ViewDataBinding {
    public final EditText input;
    public InputFieldBinding3(Object _bindingComponent, View _root
        , EditText input
    ) {
        super(_bindingComponent, _root, 0);
        this.input = input;
    }
}
