/*
 * Abstract binding for a phone verification screen tied to a PhoneVerificationActivity. It holds
 * six EditTexts, digit1 to digit6, inside an input layout, along with submit and back buttons, a
 * resend layout and text, and message, timer and account-error texts. A concrete subclass finds
 * these views and implements setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_up.PhoneVerificationActivity;

public abstract class PhoneVerificationBinding extends ViewDataBinding {

    /**
     * Nothing in this class writes this field; it is filled only through the subclass's
     * setActivity.
     */
    public PhoneVerificationActivity activity;

    public final Button submitButton;
    public final EditText digit1;
    public final EditText digit2;
    public final EditText digit3;
    public final EditText digit4;
    public final EditText digit5;
    public final EditText digit6;
    public final LinearLayout inputLayout;
    public final ImageButton backButton;
    public final TextView accountErrorText;
    public final TextView messageText;
    public final TextView timerText;
    public final TextView resendText;
    public final LinearLayout resendLayout;

    public PhoneVerificationBinding(
            Object _bindingComponent,
            View _root,
            Button submitButton,
            EditText digit1,
            EditText digit2,
            EditText digit3,
            EditText digit4,
            EditText digit5,
            EditText digit6,
            LinearLayout inputLayout,
            ImageButton backButton,
            TextView accountErrorText,
            TextView messageText,
            TextView timerText,
            TextView resendText,
            LinearLayout resendLayout
    ) {
        // Reserves three local field slots for observable values that the subclass registers.
        super(_bindingComponent, _root, 3);
        this.submitButton = submitButton;
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.digit5 = digit5;
        this.digit6 = digit6;
        this.inputLayout = inputLayout;
        this.backButton = backButton;
        this.accountErrorText = accountErrorText;
        this.messageText = messageText;
        this.timerText = timerText;
        this.resendText = resendText;
        this.resendLayout = resendLayout;
    }

    /**
     * The one variable this binding exposes, implemented by the concrete subclass.
     */
    public abstract void setActivity(PhoneVerificationActivity activity);
}
