/*
 * Abstract binding holder for a dialog-like layout with two buttons, a title and a message, plus a
 * ClickListener stored by a subclass's setListener.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class TwoButtonBinding extends ViewDataBinding {

    public ClickListener listener;
    public final Button leftButton;
    public final Button rightButton;
    public final TextView titleText;
    public final TextView messageText;

    public TwoButtonBinding(Object _bindingComponent, View _root
        , Button leftButton, Button rightButton, TextView titleText, TextView messageText
    ) {
        // Zero observable field slots; the four final view references are set only in this
        // constructor.
        super(_bindingComponent, _root, 0);
        this.leftButton = leftButton;
        this.rightButton = rightButton;
        this.titleText = titleText;
        this.messageText = messageText;
    }
    public abstract void setListener(ClickListener Listener);
}
