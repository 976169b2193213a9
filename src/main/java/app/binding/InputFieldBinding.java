/*
 * Base binding for a layout whose only referenced view is one EditText, stored by the constructor;
 * the 0 means no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding extends ViewDataBinding {
  public final EditText searchInput;

  public InputFieldBinding(Object bindingComponent, View root, EditText searchInput) {
    super(bindingComponent, root, 0);
        this.searchInput = searchInput;
  }

  }
