/*
 * Abstract binding holder pairing a back button and an included switch binding with a
 * CashPayActivity, which a concrete subclass stores through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.payment.pay.CashPayActivity;

public abstract class CashPayBinding extends ViewDataBinding {
  public CashPayActivity mActivity;

  public final ImageButton backButton;

  public final SwitchBinding switchView;

  public CashPayBinding(Object _bindingComponent, View _root,
      ImageButton backButton, SwitchBinding switchView) {
    // Reserves one observable local-field slot for a subclass; both view references are final and
    // set only here.
    super(_bindingComponent, _root, 1);
    this.backButton = backButton;
    this.switchView = switchView;
  }

  public abstract void setActivity(CashPayActivity activity);
}
