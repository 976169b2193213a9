/*
 * Holds a phone-number screen's next button, phone input, country and content layouts, back button
 * and title, plus the activity variable; setActivity and the binding logic belong to a concrete
 * subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_up.PhoneNumberActivity;

public abstract class PhoneNumberBinding extends ViewDataBinding 
{
  public PhoneNumberBinding(
    Object obj, 
    View view, 
    Button button, 
    EditText editText, 
    LinearLayout linearLayout, 
    ImageButton imageButton, 
    TextView textView, 
    LinearLayout linearLayout2)
  {
    // Two slots are reserved for observable fields watched by the concrete binding.
    super(obj, view, 2);
    this.nextButton = button;
    this.phoneInput = editText;
    this.countryLayout = linearLayout;
    this.backButton = imageButton;
    this.titleView = textView;
    this.contentLayout = linearLayout2;
  }

  public final Button nextButton;

  public final EditText phoneInput;

  public final LinearLayout countryLayout;

  public final ImageButton backButton;

  public final TextView titleView;

  public final LinearLayout contentLayout;

  public PhoneNumberActivity activity;

  public abstract void setActivity(PhoneNumberActivity phoneNumberActivity);
}
