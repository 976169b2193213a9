/*
 * Holds typed references to a sign-up screen's next button, back button, root layout and title,
 * plus the activity variable; the binding logic and setActivity are left to a concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_up.BirthdayActivity;

public abstract class BirthdayBinding extends ViewDataBinding 
{
  public BirthdayBinding(
    Object obj, 
    View view, 
    Button button, 
    ImageButton imageButton, 
    ConstraintLayout constraintLayout, 
    TextView textView)
  {
    // The 1 asks the base class to reserve one slot for an observed observable field.
    super(obj, view, 1);
    this.nextButton = button;
    this.backButton = imageButton;
    this.rootLayout = constraintLayout;
    this.titleView = textView;
  }

  public final Button nextButton;

  public final ImageButton backButton;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public BirthdayActivity activity;

  public abstract void setActivity(BirthdayActivity birthdayActivity);
}
