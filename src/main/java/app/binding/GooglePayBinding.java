/*
 * Abstract binding holder for a back button, an included switch binding and an amount text view,
 * with the GooglePayActivity stored by a subclass's setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.payment.pay.GooglePayActivity;

public abstract class GooglePayBinding extends ViewDataBinding {

    public GooglePayActivity mActivity;
    public final ImageButton backButton;
    public final SwitchBinding cardPayView;
    public final TextView amountText;

    public GooglePayBinding(Object _bindingComponent, View _root
        , ImageButton backButton, SwitchBinding cardPayView, TextView amountText
    ) {
        // Reserves one observable local-field slot for a subclass; the three view references are
        // final and fixed here.
        super(_bindingComponent, _root, 1);
        this.backButton = backButton;
        this.cardPayView = cardPayView;
        this.amountText = amountText;
    }
    public abstract void setActivity(GooglePayActivity Activity);
}
