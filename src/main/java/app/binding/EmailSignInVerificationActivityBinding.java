/*
 * Binds an e-mail verification screen to its activity. It attaches one shared click forwarder to
 * the buttons and text views and one shared text forwarder to the six code inputs. It shows the
 * activity's email in the hint and drives the resend label from the activity's countdown. Setters
 * and field callbacks only set bits in dirtyFlags and request a rebind; executeBindings later
 * takes and clears the bits and refreshes just the views whose mask matches. Bit 1 is the
 * countdown, 2 the email, 4 the activity variable and 8 a full invalidation.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.tms.tada.R;
import com.tms.tada.login.sign_in.EmailSignInVerificationActivity;

public final class EmailSignInVerificationActivityBinding extends EmailSignInVerificationBinding 
{
  /**
   * Views found by id rather than by binding tag; each id maps to its slot in the array that
   * mapBindings fills, here slots 12 to 14.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  /**
   * Cached and reused across rebinds; only its activity reference is swapped.
   */
  public ActivityClickListener clickHandler;

  public ActivityTextWatcher textWatcher;

  /**
   * Starts with every bit set, and the constructor's invalidateAll then replaces it with the
   * full-refresh bit 8.
   */
  public long dirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.text_verify_email_title, 12);
    sViewsWithIds.put(R.id.text_verify_email_hint, 13);
    sViewsWithIds.put(R.id.text_account_error, 14);
  }

  public EmailSignInVerificationActivityBinding(androidx.databinding.DataBindingComponent component, View view)
  {
    // Fifteen slots: 0 is the root, 1 to 11 are handed to the superclass, and 12 to 14 are the ids
    // registered above.
    this(component, view, ViewDataBinding.mapBindings(component, view, 15, null, sViewsWithIds));
  }

  // The views are mapped once; the same array feeds the superclass and the tagging below
  private EmailSignInVerificationActivityBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, (Button) bindings[11], (EditText) bindings[3], (EditText) bindings[4],
        (EditText) bindings[5], (EditText) bindings[6], (EditText) bindings[7], (EditText) bindings[8],
        (ImageButton) bindings[1], (TextView) bindings[9], (TextView) bindings[2], (TextView) bindings[10]);
    TextView accountErrorView = (TextView) bindings[14];
    TextView verifyHintView = (TextView) bindings[13];
    TextView verifyTitleView = (TextView) bindings[12];
    // mapBindings located these views by their tags; the tags are cleared now that the views are
    // held in fields.
    this.confirmButton.setTag(null);
    this.inputFirst.setTag(null);
    this.inputSecond.setTag(null);
    this.inputThird.setTag(null);
    this.inputFourth.setTag(null);
    this.inputFifth.setTag(null);
    this.inputSixth.setTag(null);
    this.closeButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.hintView.setTag(null);
    this.resendView.setTag(null);
    // Registers this object on the root view so the binding can be looked up from that view later.
    view.setTag(R.id.dataBinding, this);
    // Schedules the first pass with bit 8 set, so every block in executeBindings runs.
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long l;
    // The flags are copied and cleared under the lock, so a change arriving mid-bind sets fresh
    // bits and causes another pass instead of being lost.
    synchronized (this) {
        l = dirtyFlags;
        dirtyFlags = 0L;
    }
    EmailSignInVerificationActivity emailSignInVerificationActivity = this.activity;
    boolean bool = false;
    int color = 0;
    ActivityClickListener activityClickListener = null;
    ActivityTextWatcher activityTextWatcher = null;
    String string = null;
    String string2 = null;
    // 15 covers bits 1, 2, 4 and 8; if none is set, nothing is computed.
    if ((l & 15L) != 0L)
    {
        // Mask 12 means the activity changed or everything is invalid. With no activity, both
        // forwarders stay null, so the click listeners are cleared further down.
        if ((l & 12L) != 0L && emailSignInVerificationActivity != null)
        {
            activityClickListener = this.clickHandler;
            if (activityClickListener == null)
            {
                activityClickListener = new ActivityClickListener();
                this.clickHandler = activityClickListener;
            }
            activityClickListener.activity = emailSignInVerificationActivity;
            activityTextWatcher = this.textWatcher;
            if (activityTextWatcher == null)
            {
                activityTextWatcher = new ActivityTextWatcher();
                this.textWatcher = activityTextWatcher;
            }
            activityTextWatcher.activity = emailSignInVerificationActivity;
        }
        // Mask 13 covers the countdown, the activity and a full refresh. A countdown of 30 gives
        // the resend string formatted with 30, disabled and gray. A countdown of 0, or no
        // countdown at all since safeUnbox turns null into 0, enables it in colorSecond.
        if ((l & 13L) != 0L)
        {
            androidx.databinding.ObservableField resend = null;
            if (emailSignInVerificationActivity != null)
            {
                resend = emailSignInVerificationActivity.countdown;
            }
            // Re-registers the observer on whatever field the current activity holds, so later
            // set() calls on it reach onFieldChange with id 0.
            updateRegistration(0, resend);
            Integer value = null;
            if (resend != null)
            {
                value = (Integer) resend.get();
            }
            string2 = String.format(this.resendView.getResources().getString(R.string.notify_resend_sms_code), value);
            bool = ViewDataBinding.safeUnbox(value) == 0;
            if ((l & 13L) != 0L)
            {
                if (bool)
                {
                    l |= 32L;
                }
                else
                {
                    l |= 16L;
                }
            }
            color = ViewDataBinding.getColorFromResource(this.resendView, bool ? R.color.colorSecond : R.color.colorGrayLight);
        }
        // Mask 14 covers the email, the activity and a full refresh; a missing activity or field
        // leaves the hint text null.
        if ((l & 14L) != 0L)
        {
            androidx.databinding.ObservableField email = null;
            if (emailSignInVerificationActivity != null)
            {
                email = emailSignInVerificationActivity.email;
            }
            updateRegistration(1, email);
            if (email != null)
            {
                string = (String) email.get();
            }
        }
    }
    // After a countdown tick only bit 1 is set, and 1 & 12 is 0, so the listeners are left
    // untouched and only the resend block below runs.
    if ((l & 12L) != 0L)
    {
        this.confirmButton.setOnClickListener(activityClickListener);
        TextBindingAdapter.setTextWatcher(this.inputFirst, activityTextWatcher);
        TextBindingAdapter.setTextWatcher(this.inputSecond, activityTextWatcher);
        TextBindingAdapter.setTextWatcher(this.inputThird, activityTextWatcher);
        TextBindingAdapter.setTextWatcher(this.inputFourth, activityTextWatcher);
        TextBindingAdapter.setTextWatcher(this.inputFifth, activityTextWatcher);
        TextBindingAdapter.setTextWatcher(this.inputSixth, activityTextWatcher);
        this.closeButton.setOnClickListener(activityClickListener);
        this.titleView.setOnClickListener(activityClickListener);
        this.resendView.setOnClickListener(activityClickListener);
    }
    if ((l & 14L) != 0L)
    {
        TextBindingAdapter.setText(this.hintView, string);
    }
    if ((l & 13L) != 0L)
    {
        // Enabled only when the countdown reads zero.
        this.resendView.setEnabled(bool);
        TextBindingAdapter.setText(this.resendView, string2);
        this.resendView.setTextColor(color);
    }
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int flag)
  {
    boolean retVal;

    // Field ids match the updateRegistration calls in executeBindings: 0 is the countdown, 1 the
    // email.
    switch (localFieldId) {
    case 0: {
        androidx.databinding.ObservableField resend = (androidx.databinding.ObservableField) object;
        retVal = false;
        // Only property id 0, a change of the whole field value, marks the view dirty; returning
        // true makes the base class request a rebind.
        if (flag == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
                retVal = true;
            }
        }
        break;
    }
    case 1: {
        androidx.databinding.ObservableField email = (androidx.databinding.ObservableField) object;
        retVal = onEmailChanged(flag);
        break;
    }
    default:
        retVal = false;
    }

    return retVal;
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
        // Replaces rather than ORs the flags; bit 8 alone passes every mask in executeBindings.
        this.dirtyFlags = 8L;
    }
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object obj)
  {
    boolean retVal = true;

    // 3 is the only variable id handled; any other id returns false, so the caller knows it was
    // not applied here.
    if (3 == variableId) {
        setActivity((EmailSignInVerificationActivity) obj);
    }
    else {
        retVal = false;
    }
    return retVal;
  }

  @Override
  public final void setActivity(EmailSignInVerificationActivity emailSignInVerificationActivity)
  {
    // The field is assigned before the dirty bit is set, so the next executeBindings reads the new
    // activity.
    this.activity = emailSignInVerificationActivity;
    synchronized (this) {
        dirtyFlags |= 4L;
    }
    notifyPropertyChanged(3);
    requestRebind();
  }

  /**
   * Called for field id 1. It sets bit 2, so the next pass refreshes only the hint, and 2 & 12
   * being 0 leaves the listeners alone.
   */
  public final boolean onEmailChanged(int flag)
  {
    if (flag == 0) {
        synchronized (this) {
            dirtyFlags |= 2L;
            return true;
        }
    }
    return false;
  }

  /**
   * Passes each click and its view to the activity's onClick; it is attached only after its
   * activity has been assigned.
   */
  public static final class ActivityClickListener implements View.OnClickListener
  {
    public EmailSignInVerificationActivity activity;

    @Override
    public final void onClick(View view)
    {
      activity.onClick(view);
    }
  }

  /**
   * One instance serves all six inputs, handing the text after each edit to the activity.
   */
  public static final class ActivityTextWatcher implements TextBindingAdapter.TextChangeListener
  {
    public EmailSignInVerificationActivity activity;

    @Override
    public final void afterTextChanged(Editable editable)
    {
      activity.afterTextChanged(editable);
    }
  }
}
