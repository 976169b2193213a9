/*
 * Abstract binding base for a row with a single TextView, holding the bound ServiceOrder in item;
 * subclasses supply setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.ServiceOrder;

public abstract class TextItemBinding extends ViewDataBinding {
    public ServiceOrder item;
    public final TextView textView;

    public TextItemBinding(Object obj, View root, TextView textView) {
        super(obj, root, 0);
        this.textView = textView;
    }

    public abstract void setItem(ServiceOrder item);
}
