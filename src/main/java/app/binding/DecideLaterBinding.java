/*
 * Declares the views and variables of a screen with confirm and cancel buttons and an included
 * spinner header. Subclasses supply the setters that record a presenter, an activity and an
 * item-selection listener and schedule rebinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.location.ItemSelectedListener;
import com.tms.tada.map.DecideLaterActivity;

public abstract class DecideLaterBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final ImageButton cancelButton;
    public final SpinnerBaseBinding header;
    public ClickListener presenter;
    public DecideLaterActivity activity;
    public ItemSelectedListener listItem;

    public DecideLaterBinding(Object bindingComponent, View root, Button confirmButton, ImageButton cancelButton, SpinnerBaseBinding header) {
        // The 2 reserves two local slots for observed fields.
        super(bindingComponent, root, 2);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.header = header;
    }
    public abstract void setPresenter(ClickListener presenter);
    public abstract void setActivity(DecideLaterActivity activity);
    public abstract void setListItem(ItemSelectedListener listItem);

}
