/*
 * Binds a title and a body text view to an AppSession model variable; the model is a plain field
 * set through setModel, and no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import session.AppSession;

public abstract class AbstractServiceStatusBinding extends ViewDataBinding {
   public final TextView bodyView;
   public AppSession model;
   public final TextView titleView;

   public AbstractServiceStatusBinding(Object bindingComponent, View root, TextView titleView, TextView bodyView) {
      super(bindingComponent, root, 0);
      this.titleView = titleView;
      this.bodyView = bodyView;
   }

   public abstract void setModel(AppSession model);
}
