/*
 * Declares the views of a phone-verification form: a submit button, six input fields, a clear
 * button, a title, a hint and a resend text. It also holds an activity variable whose setter is
 * left abstract for the concrete binding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.mypage.ModifyPhoneVerificationActivity;

public abstract class ModifyPhoneVerificationBinding extends ViewDataBinding {

    public final Button submitButton;

    public final EditText phoneInput;

    public final EditText codeInput;

    public final EditText nameInput;

    public final EditText birthInput;

    public final EditText numberInput;

    public final EditText extraInput;

    public final ImageButton imageButtonClear;

    public final TextView textPhoneVerificationTitle;

    public final TextView textPhoneVerificationHint;

    /**
     * Typed as a TextView; PhoneVerificationBinding3 sets its text, color and enabled state.
     */
    public final TextView imageResend;

    public ModifyPhoneVerificationActivity mActivity;

    public ModifyPhoneVerificationBinding(Object _bindingComponent, View _root, Button submitButton, EditText phoneInput, EditText codeInput, EditText nameInput, EditText birthInput, EditText numberInput, EditText extraInput, ImageButton imageButtonClear, TextView textPhoneVerificationTitle, TextView textPhoneVerificationHint, TextView imageResend) {
        // Two observable-field slots are reserved. PhoneVerificationBinding3 uses slot 0 for the
        // activity's phoneField and slot 1 for its countdownSeconds.
        super(_bindingComponent, _root, 2);
        this.submitButton = submitButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.nameInput = nameInput;
        this.birthInput = birthInput;
        this.numberInput = numberInput;
        this.extraInput = extraInput;
        this.imageButtonClear = imageButtonClear;
        this.textPhoneVerificationTitle = textPhoneVerificationTitle;
        this.textPhoneVerificationHint = textPhoneVerificationHint;
        this.imageResend = imageResend;
    }

    public abstract void setActivity(ModifyPhoneVerificationActivity Activity);
}
