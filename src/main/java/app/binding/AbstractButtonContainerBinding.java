/*
 * Holds a layout's image button and constraint container as fixed view references, plus a
 * click-listener variable that a concrete subclass stores and applies through the abstract setter.
 * The super call passes zero observable local fields, so nothing here is watched for changes.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class AbstractButtonContainerBinding extends ViewDataBinding {
   public final ImageButton actionButton;
   public final ConstraintLayout containerLayout;
   public ClickListener imageButtonContainerHandler;

   public AbstractButtonContainerBinding(Object bindingComponent, View root, ImageButton actionButton, ConstraintLayout containerLayout) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.containerLayout = containerLayout;
   }

   public abstract void setImageButtonContainerHandler(ClickListener handler);
}
