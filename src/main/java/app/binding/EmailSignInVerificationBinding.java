/*
 * Declares the view references of the e-mail verification screen: a confirm button, six code
 * inputs, a close button, and title, hint and resend text views, plus the activity variable. A
 * concrete subclass implements setActivity and the binding logic, and the view references are
 * fixed at construction.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_in.EmailSignInVerificationActivity;

public abstract class EmailSignInVerificationBinding extends ViewDataBinding 
{
  public EmailSignInVerificationBinding(
    Object obj, 
    View view, 
    Button button, 
    EditText editText, 
    EditText editText2, 
    EditText editText3, 
    EditText editText4, 
    EditText editText5, 
    EditText editText6, 
    ImageButton imageButton, 
    TextView textView, 
    TextView textView2, 
    TextView textView3)
  {
    // Two observable-field slots are reserved; the concrete binding uses slot 0 for the countdown
    // and slot 1 for the email.
    super(obj, view, 2);
    this.confirmButton = button;
    this.inputFirst = editText;
    this.inputSecond = editText2;
    this.inputThird = editText3;
    this.inputFourth = editText4;
    this.inputFifth = editText5;
    this.inputSixth = editText6;
    this.closeButton = imageButton;
    this.titleView = textView;
    this.hintView = textView2;
    this.resendView = textView3;
  }

  public final Button confirmButton;

  public final EditText inputFirst;

  public final EditText inputSecond;

  public final EditText inputThird;

  public final EditText inputFourth;

  public final EditText inputFifth;

  public final EditText inputSixth;

  public final ImageButton closeButton;

  public final TextView titleView;

  public final TextView hintView;

  public final TextView resendView;

  /**
   * Read in executeBindings; setting it through setActivity also flags the change for rebinding.
   */
  public EmailSignInVerificationActivity activity;

  public abstract void setActivity(EmailSignInVerificationActivity emailSignInVerificationActivity);
}
