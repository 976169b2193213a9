/*
 * Abstract base holding a title TextView, a subtitle TextView and an untyped item that subclasses
 * cast, as IconTextBinding does with Place. No observable fields are registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {

    public Object item;

    public final TextView titleText;
    public final TextView subtitleText;

    public TwoTextBinding(
            Object _bindingComponent,
            View _root,
            TextView titleText,
            TextView subtitleText
    ) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
