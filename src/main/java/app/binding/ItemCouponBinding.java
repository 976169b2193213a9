/*
 * Base binding for a coupon list item: a pay button, a status label, a root layout and two nested
 * bindings for a title bar and the item content. The presenter and view model are variables paired
 * with abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ItemCouponBinding extends ViewDataBinding {
  public final Button payButton;

  public final CellBinding titleBar;

  public final ItemBaseBinding contentBinding;

  public final ConstraintLayout rootLayout;

  public final TextView statusText;

  public ClickListener presenter;

  public AppSession viewModel;

  public ItemCouponBinding(Object bindingComponent, View root, Button payButton,
      CellBinding titleBar, ItemBaseBinding contentBinding, ConstraintLayout rootLayout,
      TextView statusText) {
    // Two local fields can be registered for change observation.
    super(bindingComponent, root, 2);
        this.payButton = payButton;
        this.titleBar = titleBar;
        this.contentBinding = contentBinding;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
  }

  public abstract void setPresenter(ClickListener presenter);

  public abstract void setViewModel(AppSession viewModel);

  }
