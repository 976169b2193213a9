/*
 * Base binding for a status item layout with no referenced views, no variables and no observed
 * fields.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemStatusBinding extends ViewDataBinding {
  public ItemStatusBinding(Object bindingComponent, View root) {
    super(bindingComponent, root, 0);
  }
  }
