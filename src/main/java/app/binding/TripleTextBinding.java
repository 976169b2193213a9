/*
 * Holds three text views, title, content and value, for a concrete binding; no variables are
 * declared, and the 0 tells the superclass that no observable local fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TripleTextBinding extends ViewDataBinding {

    public final TextView contentView;

    public final TextView titleView;

    public final TextView valueView;

    public TripleTextBinding(Object bindingComponent, View root, TextView titleView, TextView contentView, TextView valueView) {

        super(bindingComponent, root, 0);

        this.titleView = titleView;

        this.contentView = contentView;

        this.valueView = valueView;

    }

}
