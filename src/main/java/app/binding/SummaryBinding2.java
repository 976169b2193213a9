/*
 * Base binding for a summary row: a root layout and four text views, plus a ComboDetail variable
 * in a public field. The constructor stores each view in a final field. It declares no setter and,
 * as the 0 shows, observes no local fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import offer.ComboDetail;

public abstract class SummaryBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView titleText;

  public final TextView priceText;

  public final TextView dateText;

  public final TextView statusText;

  public ComboDetail summaryViewModel;

  public SummaryBinding2(Object bindingComponent, View root, ConstraintLayout rootLayout,
      TextView titleText, TextView priceText, TextView dateText, TextView statusText) {
    super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.priceText = priceText;
        this.dateText = dateText;
        this.statusText = statusText;
  }

  }
