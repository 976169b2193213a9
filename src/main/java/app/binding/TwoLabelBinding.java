/*
 * Abstract binding for a divider and two text labels, with an untyped data field and no setter
 * declared here.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoLabelBinding extends ViewDataBinding {

    public final View divider;

    public final TextView labelOne;

    public final TextView labelTwo;

    public Object data;

    public TwoLabelBinding(Object _bindingComponent, View _root, View divider, TextView labelOne, TextView labelTwo) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.divider = divider;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
    }

}
