/*
 * Binds the phone verification screen to its activity. Six digit fields feed one shared text
 * watcher, several views share one click forwarder, and three observable fields on the activity
 * (sign-up flag, phone number, countdown) drive visibility, the message text and the resend link.
 * Each field is registered under local index 0, 1 or 2, so onFieldChange can turn a change into
 * dirty bit 1, 2 or 4; setActivity sets bit 8 and invalidateAll sets bit 16. executeBindings
 * copies and clears the bits, recomputes only the values whose mask overlaps them, and then pushes
 * each value to its views under that same mask.
 */
package app.binding;

import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.login.sign_up.PhoneVerificationActivity;

import adapters.TextBindingAdapter;

public final class PhoneVerificationBinding2 extends PhoneVerificationBinding {
    public static final SparseIntArray VIEWS;

    public PhoneClickListener clickListener;
    // Bits: 1 sign-up flag, 2 phone number, 4 countdown, 8 activity.
    public long mDirtyFlags = ~0L;
    public PhoneTextWatcher textWatcher;

    static {
        // Three views are found by id into slots 14 to 16 of a 17-slot array.
        VIEWS = new SparseIntArray();
        VIEWS.put(com.tms.tada.R.id.tv_verify_number_title, 14);
        VIEWS.put(com.tms.tada.R.id.tv_phone_number_hint, 15);
        VIEWS.put(com.tms.tada.R.id.text_account_error, 16);
    }

    public PhoneVerificationBinding2(DataBindingComponent bindingComponent, View contentView) {
        this(bindingComponent, contentView, ViewDataBinding.mapBindings(bindingComponent, contentView, 17, null, VIEWS));
    }

    // The views are mapped once and handed on, so the super call can use them.
    private PhoneVerificationBinding2(DataBindingComponent bindingComponent, View contentView, Object[] bindings) {
        super(bindingComponent, contentView, (Button) bindings[13],
                (EditText) bindings[5],
                (EditText) bindings[6],
                (EditText) bindings[7],
                (EditText) bindings[8],
                (EditText) bindings[9],
                (EditText) bindings[10],
                (LinearLayout) bindings[1],
                (ImageButton) bindings[3],
                (TextView) bindings[16],
                (TextView) bindings[11],
                (TextView) bindings[12],
                (TextView) bindings[4],
                (LinearLayout) bindings[2]);
        this.submitButton.setTag(null);
        this.digit1.setTag(null);
        this.digit2.setTag(null);
        this.digit3.setTag(null);
        this.digit4.setTag(null);
        this.digit5.setTag(null);
        this.digit6.setTag(null);
        this.inputLayout.setTag(null);
        this.inputLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.backButton.setTag(null);
        this.resendText.setTag(null);
        this.messageText.setTag(null);
        this.resendLayout.setTag(null);
        contentView.setTag(com.tms.tada.R.id.dataBinding, this);
        // Sets bit 16 so that the first pass computes every value and attaches every listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // The activity is read once; if it is null every observable reads as null and every
        // registration is dropped.
        PhoneVerificationActivity activity = this.activity;
        int inputLayoutVisibility = 0;
        String phoneNumber;
        String resendText;
        int resendColor;
        boolean resendEnabled;
        PhoneTextWatcher iTextWatcher;
        PhoneClickListener iClickListener;
        // Mask 0x1f covers all five bits; when none is set, every value keeps its default and no
        // view is touched below.
        if ((0x1fL & dirtyFlag) != 0L) {
            // Mask 0x18 is the activity bit 8 or the invalidate bit 16; changes to the observable
            // fields alone never rebuild the listeners.
            if ((dirtyFlag & 0x18L) != 0L && activity != null) {
                iTextWatcher = this.textWatcher;
                if (iTextWatcher == null) {
                    iTextWatcher = new PhoneTextWatcher();
                    this.textWatcher = iTextWatcher;
                }
                // The watcher and the click wrapper are reused across passes; only the activity
                // they forward to is replaced.
                iTextWatcher.activity = activity;
                iClickListener = this.clickListener;
                if (iClickListener == null) {
                    iClickListener = new PhoneClickListener();
                    this.clickListener = iClickListener;
                }
                iClickListener.activity = activity;
            } else {
                iTextWatcher = null;
                iClickListener = null;
            }
            // Mask 0x19 adds the sign-up bit 1 to bits 8 and 16; for example, a phone number
            // change alone (bit 2) gives 0 here and skips the visibility work.
            long signUpDirty = dirtyFlag & 0x19L;
            int visibility;
            if (signUpDirty != 0L) {
                ObservableField isSignUp;
                if (activity != null) {
                    isSignUp = activity.isSignUp;
                } else {
                    isSignUp = null;
                }
                // Registering the field as local index 0 routes its later changes to onFieldChange
                // with index 0; passing null removes the earlier registration.
                updateRegistration(0, isSignUp);
                // A null field or a null value unboxes to false, which hides the layouts.
                boolean iIsSignUpBoolean = ViewDataBinding.safeUnbox(
                        isSignUp != null ? (Boolean) isSignUp.get() : null);
                if (signUpDirty != 0L) {
                    dirtyFlag |= iIsSignUpBoolean ? 64L : 32L;
                }
                // One visibility is computed and applied to both the input layout and the resend
                // layout.
                if (!iIsSignUpBoolean) {
                    visibility = View.GONE;
                } else {
                    visibility = View.VISIBLE;
                }
            } else {
                visibility = 0;
            }
            // Mask 0x1a is the phone bit 2 together with bits 8 and 16; the number is registered
            // as local index 1.
            if ((dirtyFlag & 0x1aL) != 0L) {
                ObservableField phoneNumberField;
                if (activity != null) {
                    phoneNumberField = activity.phoneNumber;
                } else {
                    phoneNumberField = null;
                }
                updateRegistration(1, phoneNumberField);
                if (phoneNumberField != null) {
                    phoneNumber = (String) phoneNumberField.get();
                } else {
                    phoneNumber = null;
                }
            } else {
                phoneNumber = null;
            }
            // Mask 0x1c is the countdown bit 4 together with bits 8 and 16; the countdown is
            // registered as local index 2.
            long countdownDirty = dirtyFlag & 0x1cL;
            if (countdownDirty != 0L) {
                ObservableField countdownField;
                if (activity != null) {
                    countdownField = activity.countdownSeconds;
                } else {
                    countdownField = null;
                }
                updateRegistration(2, countdownField);
                Integer countdownSeconds;
                if (countdownField != null) {
                    countdownSeconds = (Integer) countdownField.get();
                } else {
                    countdownSeconds = null;
                }
                // The seconds are formatted into the resend string resource.
                resendText = String.format(this.resendText.getResources().getString(
                        com.tms.tada.R.string.notify_resend_sms_code), countdownSeconds);
                // A null count unboxes to 0, so a missing countdown counts as finished.
                boolean countdownFinished = ViewDataBinding.safeUnbox(countdownSeconds) == 0;
                if (countdownDirty != 0L) {
                    dirtyFlag |= countdownFinished ? 256L : 128L;
                }
                // The colour and the enabled state follow the countdown: at 30 seconds the link is
                // grey and disabled, at 0 it turns colorSecond and becomes enabled.
                resendColor = ViewDataBinding.getColorFromResource(this.resendText,
                        countdownFinished ? com.tms.tada.R.color.colorSecond : com.tms.tada.R.color.colorGrayLight);
                resendEnabled = countdownFinished;
            } else {
                resendEnabled = false;
                resendText = null;
                resendColor = 0;
            }
            inputLayoutVisibility = visibility;
        } else {
            // These defaults are never applied, because every mask below lies within 0x1f.
            resendEnabled = false;
            resendColor = 0;
            iTextWatcher = null;
            resendText = null;
            phoneNumber = null;
            iClickListener = null;
        }
        // The submit button, the input layout, the back button and the resend text all share one
        // click forwarder, so the activity has to tell them apart by the view it receives.
        if ((dirtyFlag & 0x18L) != 0L) {
            this.submitButton.setOnClickListener(iClickListener);
            TextBindingAdapter.bindTextChangeListener(this.digit1, iTextWatcher);
            TextBindingAdapter.bindTextChangeListener(this.digit2, iTextWatcher);
            TextBindingAdapter.bindTextChangeListener(this.digit3, iTextWatcher);
            TextBindingAdapter.bindTextChangeListener(this.digit4, iTextWatcher);
            TextBindingAdapter.bindTextChangeListener(this.digit5, iTextWatcher);
            TextBindingAdapter.bindTextChangeListener(this.digit6, iTextWatcher);
            this.inputLayout.setOnClickListener(iClickListener);
            this.backButton.setOnClickListener(iClickListener);
            this.resendText.setOnClickListener(iClickListener);
        }
        // The same mask as the one that computed the visibility, so only a freshly computed value
        // is applied.
        if ((dirtyFlag & 0x19L) != 0L) {
            this.inputLayout.setVisibility(inputLayoutVisibility);
            this.resendLayout.setVisibility(inputLayoutVisibility);
        }
        // Enabled state, text and colour of the resend link change together under the countdown
        // mask.
        if ((0x1cL & dirtyFlag) != 0L) {
            this.resendText.setEnabled(resendEnabled);
            TextBindingAdapter.setText(this.resendText, resendText);
            this.resendText.setTextColor(resendColor);
        }
        // The phone number becomes the message text under its own mask.
        if ((dirtyFlag & 0x1aL) != 0L) {
            TextBindingAdapter.setText(this.messageText, phoneNumber);
        }
    }

    @Override
    public final boolean onFieldChange(int index, Object mObservable, int iLocalFieldId) {
        boolean changed = false;
        // index is the local registration index: 0 is sign-up, 1 is phone number, 2 is countdown;
        // any other index is ignored.
        if (index != 0) {
            if (index != 1) {
                if (index != 2) {
                    return false;
                }
                ObservableField countdownField = (ObservableField) mObservable;
                return onCountdownSecondsChanged(iLocalFieldId);
            }
            ObservableField phoneNumberField = (ObservableField) mObservable;
            return onPhoneNumberChanged(iLocalFieldId);
        }
        ObservableField signUpField = (ObservableField) mObservable;
        // Property id 0 is what an ObservableField reports when its value is set; any other id
        // leaves the flags unchanged.
        if (iLocalFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The assignment replaces all pending bits; bit 16 alone still passes every mask in
            // executeBindings.
            this.mDirtyFlags = 16L;
        }

        requestRebind();
    }

    @Override
    public final boolean setVariable(int iVariableId, Object iViewModel) {
        boolean objectPhoneVerificationActivity;
        // Only variable id 2, the activity, is accepted here.
        if (2 == iVariableId) {
            setActivity((PhoneVerificationActivity) iViewModel);
            objectPhoneVerificationActivity = true;
        } else {
            objectPhoneVerificationActivity = false;
        }
        return objectPhoneVerificationActivity;
    }

    @Override
    public final void setActivity(PhoneVerificationActivity iPhoneVerificationActivity) {
        this.activity = iPhoneVerificationActivity;
        synchronized (this) {
            // Bit 8 reaches every mask, so a new activity recomputes all values and replaces the
            // listeners.
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Returning true lets the data-binding runtime schedule a rebind for bit 4.
     */
    public final boolean onCountdownSecondsChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Same as the countdown handler, but for bit 2, which refreshes only the message text.
     */
    public final boolean onPhoneNumberChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public static final class PhoneClickListener implements View.OnClickListener {
        public PhoneVerificationActivity activity;

        @Override
        public final void onClick(View view) {
            // activity is set before the forwarder is attached, since the forwarder is attached
            // only when the activity is non-null.
            this.activity.onClick(view);
        }
    }

    public static final class PhoneTextWatcher implements TextBindingAdapter.TextChangeListener {
        public PhoneVerificationActivity activity;

        @Override
        public final void afterTextChanged(Editable s) {
            // The one watcher serves all six digit fields, so the activity gets each edit without
            // knowing which field made it.
            this.activity.afterTextChanged(s);
        }
    }
}
