/*
 * Declares the views of the email sign-in screen and the activity they are bound to: the sign-in
 * button, email field, clear button and error text. A subclass fills the views and implements
 * setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_in.EmailSignInActivity;

public abstract class EmailSignInBinding extends ViewDataBinding {
    public final Button signInButton;
    public final EditText emailField;
    public final ImageButton clearButton;
    public final TextView errorText;
    public EmailSignInActivity activity;

    public EmailSignInBinding(Object bindingComponent, View view, Button signInButton, EditText emailField,
            ImageButton clearButton, TextView errorText) {
        // One slot, which the implementation uses to watch the activity's email field.
        super(bindingComponent, view, 1);
        this.signInButton = signInButton;
        this.emailField = emailField;
        this.clearButton = clearButton;
        this.errorText = errorText;
    }

    public abstract void setActivity(EmailSignInActivity activity);
}
