/*
 * Declares the view fields of an input form with submit, back and clear controls, a nested
 * SwitchBinding header, and profile and preset variables that concrete bindings must implement
 * setters for.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import invoice.DonationReceipt;

public abstract class InputFormBinding extends ViewDataBinding {

    public DonationReceipt profile;

    public ClickListener preset;

    public InputFormBinding(Object _bindingComponent, View _root,
                               Button submitButton, EditText inputField, ImageView clearIcon,
                               ImageButton backButton, SwitchBinding header,
                               LinearLayout container) {
        // The last argument is the base class's count of observable local fields, so one slot is
        // reserved for subclasses to register.
        super(_bindingComponent, _root, 1);
        this.submitButton = submitButton;
        this.inputField = inputField;
        this.clearIcon = clearIcon;
        this.backButton = backButton;
        this.header = header;
        this.container = container;
    }

    public final SwitchBinding header;

    public final EditText inputField;

    public final LinearLayout container;

    /**
     * Implementations store the receipt and schedule a rebind of the views that depend on it.
     */
    public abstract void setProfile(DonationReceipt profile);

    public abstract void setPreset(ClickListener presetListener);

    public final Button submitButton;

    public final ImageView clearIcon;

    public final ImageButton backButton;

}
