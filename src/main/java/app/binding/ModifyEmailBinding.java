/*
 * Declares the confirm button, email field and clear button of an email-edit screen, plus the
 * activity variable whose setter a subclass supplies. One local slot is reserved for an observed
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.mypage.ModifyEmailActivity;

public abstract class ModifyEmailBinding extends ViewDataBinding {

    public final Button confirmButton;
    public final EditText emailField;
    public final ImageButton clearButton;
    public ModifyEmailActivity activity;

    public ModifyEmailBinding(Object bindingComponent, View root, Button confirmButton, EditText emailField, ImageButton clearButton) {
        super(bindingComponent, root, 1);
        this.confirmButton = confirmButton;
        this.emailField = emailField;
        this.clearButton = clearButton;
    }
    public abstract void setActivity(ModifyEmailActivity activity);

}
