/*
 * Abstract binding that exposes one EditText and a CouponFormFragment variable; the constructor
 * only stores the view, and no observable fields are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import app.coupon.CouponFormFragment;

public abstract class EditTextBinding extends ViewDataBinding {

    public CouponFormFragment viewModel;

    public final EditText inputText;

    public EditTextBinding(
            Object _bindingComponent,
            View _root,
            EditText inputText
    ) {
        super(_bindingComponent, _root, 0);
        this.inputText = inputText;
    }

    public abstract void setViewModel(CouponFormFragment viewModel);
}
