/*
 * Base binding for the water service screen: a confirm button, a close button and an included
 * radio block binding. An activity and a RadioGroupListener view model are variables paired with
 * abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

import com.tms.tada.homepage.main_service.ServiceWaterActivity;

public abstract class ServiceWaterBinding extends ViewDataBinding {
  public final Button confirmButton;

  public final ImageButton closeButton;

  public final RadioBinding askBlock;

  public ServiceWaterActivity activity;

  public RadioGroupListener viewModel;

  public ServiceWaterBinding(Object bindingComponent, View root, Button confirmButton,
      ImageButton closeButton, RadioBinding askBlock) {
    // One local field is observable, which the concrete binding uses for the included block.
    super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.closeButton = closeButton;
        this.askBlock = askBlock;
  }

  public abstract void setActivity(ServiceWaterActivity activity);

  public abstract void setViewModel(RadioGroupListener viewModel);

  }
