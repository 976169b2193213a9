/*
 * Abstract binding holder for a row of a container layout with a title and a value text view; it
 * declares no bound variables.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailBinding extends ViewDataBinding {

    public final ConstraintLayout container;
    public final TextView titleText;
    public final TextView valueText;

    public DetailBinding(Object _bindingComponent, View _root
        , ConstraintLayout container, TextView titleText, TextView valueText
    ) {
        // Zero observable field slots: nothing in this holder is watched for changes, so the views
        // only change when code writes to them.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }
}
