/*
 * Declares two text views filled from one PaymentViewModel item; a subclass implements setItem. No
 * observed fields are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import invoice.PaymentViewModel;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView firstView;
    public final TextView secondView;
    public PaymentViewModel item;

    public TextPairBinding2(Object bindingComponent, View root, TextView firstView, TextView secondView) {
        super(bindingComponent, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
    public abstract void setItem(PaymentViewModel item);

}
