/*
 * Base binding that holds only the root view, with zero observed-field slots and no variables.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyLayoutBinding extends ViewDataBinding {

    public EmptyLayoutBinding(Object obj, View view) {
        super(obj, view, 0);
    }
}
