/*
 * Declares two text views bound to one ServiceOrder item and holds a presenter field; a subclass
 * implements setItem. No observed fields are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.order2.ServiceOrder;

public abstract class TextPairWithTypeBinding extends ViewDataBinding {

    public final TextView firstView;
    public final TextView secondView;
    public ServiceOrder item;
    public ClickListener presenter;

    public TextPairWithTypeBinding(Object bindingComponent, View root, TextView firstView, TextView secondView) {
        super(bindingComponent, root, 0);
        this.firstView = firstView;
        this.secondView = secondView;
    }
    public abstract void setItem(ServiceOrder item);

}
