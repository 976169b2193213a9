/*
 * Abstract base for a layout binding that exposes one email EditText and declares no bindable
 * variables.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding3 extends ViewDataBinding
{
    public final EditText emailInput;

    public EditTextBinding3(Object _bindingComponent, View _root,
            EditText _emailInput)
    {
        super(_bindingComponent, _root, 0);
        emailInput = _emailInput;
    }
}
