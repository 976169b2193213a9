/*
 * Abstract binding for an email sign-up screen: it exposes the submit button, email input, back
 * button and terms switch, and holds the EmailActivity that subclasses assign through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_up.EmailActivity;

public abstract class EmailSignUpBinding extends ViewDataBinding {
    public EmailActivity mActivity;
    public final Button buttonSubmit;
    public final EditText editEmail;
    public final ImageButton imageBack;
    public final Switch switchTerms;
    public EmailSignUpBinding(Object _bindingComponent, View _root
        , Button buttonSubmit
        , EditText editEmail
        , ImageButton imageBack
        , Switch switchTerms
    ) {
        // Reserves one observed-field slot, so a subclass can watch one observable value for
        // changes.
        super(_bindingComponent, _root, 1);
        this.buttonSubmit = buttonSubmit;
        this.editEmail = editEmail;
        this.imageBack = imageBack;
        this.switchTerms = switchTerms;
    }
    public abstract void setActivity(EmailActivity Activity);
}
