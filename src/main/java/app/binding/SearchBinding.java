/*
 * Wraps the layout's single edit text; it declares no variables, so a subclass has nothing to bind
 * beyond the view itself.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class SearchBinding extends ViewDataBinding {
    public final EditText inputField;

    public SearchBinding(Object obj, View rootView, EditText et) {
        super(obj, rootView, 0);

        this.inputField = et;
    }
}
