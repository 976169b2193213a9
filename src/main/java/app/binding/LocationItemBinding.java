/*
 * Abstract binding that holds two text views and a service-order reference; a subclass supplies
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.ServiceOrder;

public abstract class LocationItemBinding extends ViewDataBinding {
  public final TextView firstText;

  public final TextView secondText;

  public ServiceOrder viewModel;

  public LocationItemBinding(Object _bindingComponent, View _root,
      TextView firstText, TextView secondText) {
    // Passes a local field count of 0, so the base observes no fields.
    super(_bindingComponent, _root, 0);
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(ServiceOrder viewModel);
}
