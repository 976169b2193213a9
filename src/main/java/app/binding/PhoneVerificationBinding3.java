/*
 * Binds the phone-verification form to a ModifyPhoneVerificationActivity. The activity's
 * phoneField fills the hint text, and its countdownSeconds drives the resend text's label, color
 * and enabled state. A shared click listener and text watcher forward events back to the activity.
 * setActivity sets bit 4 and invalidateAll sets bit 8, while changes inside the two observable
 * fields arrive through onFieldChange as bits 1 and 2. executeBindings takes and clears these bits
 * under the lock, re-registers the observables it reads and updates only the views whose masks
 * match.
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
import com.tms.tada.mypage.ModifyPhoneVerificationActivity;

public final class PhoneVerificationBinding3 extends ModifyPhoneVerificationBinding {

    public static final SparseIntArray sparseViewIds;

    public PhoneClickListener clickListener;
    public PhoneTextWatcher textWatcher;

    public long dirtyFlags = -1L;

    static {
        sparseViewIds = new SparseIntArray();
        // These four views carry no binding expressions but are mapped at slots 12 to 15, which
        // gives the 16 slots passed to mapBindings.
        sparseViewIds.put(R.id.title_bar, 12);
        sparseViewIds.put(R.id.text_phone_verification_title, 13);
        sparseViewIds.put(R.id.text_phone_verification_hint, 14);
        sparseViewIds.put(R.id.text_account_error, 15);
    }

    public PhoneVerificationBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 16, null, sparseViewIds));
    }

    private PhoneVerificationBinding3(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root,
                (Button) bindings[11],
                (EditText) bindings[3],
                (EditText) bindings[4],
                (EditText) bindings[5],
                (EditText) bindings[6],
                (EditText) bindings[7],
                (EditText) bindings[8],
                (ImageButton) bindings[1],
                (TextView) bindings[9],
                (TextView) bindings[2],
                (TextView) bindings[10]
        );
        submitButton.setTag(null);
        phoneInput.setTag(null);
        codeInput.setTag(null);
        nameInput.setTag(null);
        birthInput.setTag(null);
        numberInput.setTag(null);
        extraInput.setTag(null);
        imageButtonClear.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        textPhoneVerificationTitle.setTag(null);
        textPhoneVerificationHint.setTag(null);
        imageResend.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ModifyPhoneVerificationActivity _activity = mActivity;
        PhoneClickListener _listener = null;
        String _phone = null;
        boolean _resendEnabled = false;
        int _resendColor = 0;
        String _resendText = null;
        PhoneTextWatcher _watcher = null;

        if ((_flags & 15L) != 0) {
            // Mask 13 = 1|4|8: the phone is re-read when its field changed, when the activity
            // changed or when everything was invalidated.
            if ((_flags & 13L) != 0) {
                final androidx.databinding.ObservableField _phoneField = (_activity != null) ? _activity.phoneField : null;
                // Registering slot 0 on each pass keeps the observer on the current activity's
                // field. A null field drops the registration and leaves _phone null.
                updateRegistration(0, _phoneField);
                if (_phoneField != null) _phone = (String) _phoneField.get();
            }
            // Mask 12 = 4|8: the watcher and listener are created once, reused and re-pointed at
            // the current activity. A null activity leaves both locals null, and null is what gets
            // passed to the views below.
            if (((_flags & 12L) != 0) && (_activity != null)) {
                _watcher = textWatcher;
                if (_watcher == null) _watcher = new PhoneTextWatcher();
                textWatcher = _watcher;
                _watcher.activity = _activity;

                _listener = clickListener;
                if (_listener == null) _listener = new PhoneClickListener();
                clickListener = _listener;
                _listener.activity = _activity;
            }
            // Mask 14 = 2|4|8. safeUnbox turns a missing count into 0, so resend is enabled at 0
            // or null. A count of 30 gives a disabled view in colorGrayLight, while 0 gives an
            // enabled view in colorSecond.
            if ((_flags & 14L) != 0) {
                final androidx.databinding.ObservableField _countdownField = (_activity != null) ? _activity.countdownSeconds : null;
                updateRegistration(1, _countdownField);
                Integer _countdown = (_countdownField != null) ? (Integer) _countdownField.get() : null;
                _resendText = String.format(this.imageResend.getResources().getString(R.string.notify_resend_sms_code), _countdown);
                _resendEnabled = ViewDataBinding.safeUnbox(_countdown) == 0;
                if ((_flags & 14L) != 0) _flags |= _resendEnabled ? 32L : 16L;
                _resendColor = ViewDataBinding.getColorFromResource(this.imageResend, _resendEnabled ? R.color.colorSecond : R.color.colorGrayLight);
            }
        }
        // The six edit fields share one watcher. The submit, clear, title and resend views share
        // one click listener that forwards the clicked view to the activity.
        if ((_flags & 12L) != 0) {
            this.submitButton.setOnClickListener(_listener);

            TextBindingAdapter.setAfterTextChanged(this.phoneInput, _watcher);
            TextBindingAdapter.setAfterTextChanged(this.codeInput, _watcher);
            TextBindingAdapter.setAfterTextChanged(this.nameInput, _watcher);
            TextBindingAdapter.setAfterTextChanged(this.birthInput, _watcher);
            TextBindingAdapter.setAfterTextChanged(this.numberInput, _watcher);
            TextBindingAdapter.setAfterTextChanged(this.extraInput, _watcher);
            this.imageButtonClear.setOnClickListener(_listener);
            this.textPhoneVerificationTitle.setOnClickListener(_listener);
            this.imageResend.setOnClickListener(_listener);
        }
        // Passes the phone string as read, or null when no activity or field is present.
        if ((_flags & 13L) != 0) TextBindingAdapter.setText(this.textPhoneVerificationHint, _phone);
        if ((_flags & 14L) != 0) {
            this.imageResend.setEnabled(_resendEnabled);
            TextBindingAdapter.setText(this.imageResend, _resendText);
            this.imageResend.setTextColor(_resendColor);
        }
    }

    @Override
    public final boolean onFieldChange(int viewId, Object data, int viewVariable) {
        // Slot numbers match the updateRegistration calls: 0 is the phone field and 1 the
        // countdown field; unknown slots report no change.
        switch (viewId) {
            case 0:
                return (onFieldChangePhone((androidx.databinding.ObservableField) data, viewVariable));
            case 1:
                return (onFieldChangeCountdown(viewVariable));
            default:
                return (false);
        }
    }

    /**
     * Only field id 0 sets bit 1 and returns true, which makes the base class request a rebind
     * that re-reads the phone.
     */
    private boolean onFieldChangePhone(androidx.databinding.ObservableField observableField, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return (true);
            }
        }
        return (false);
    }

    /**
     * Same rule for the countdown field, with bit 2. Bit 2 matches only mask 14, so only the
     * resend text is recomputed.
     */
    public final boolean onFieldChangeCountdown(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return (true);
            }
        }
        return (false);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return (true);
        }
        return (false);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 8 alone matches masks 13, 12 and 14, so a full invalidation rebuilds every binding.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 2 is accepted; anything else returns false.
        if (2 == variableId) {
            setActivity((ModifyPhoneVerificationActivity) variable);
        } else {
            variableSet = false;
        }
        return (variableSet);
    }

    @Override
    public final void setActivity(ModifyPhoneVerificationActivity Activity) {
        mActivity = Activity;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    public static final class PhoneClickListener implements View.OnClickListener {
        public ModifyPhoneVerificationActivity activity;

        @Override
        public final void onClick(View arg0) {
            // Relies on activity having been set, which executeBindings does before it attaches
            // this listener.
            this.activity.onClick(arg0);
        }
    }

    public static final class PhoneTextWatcher implements TextBindingAdapter.TextChangeListener {
        public ModifyPhoneVerificationActivity activity;

        @Override
        public final void afterTextChanged(Editable arg0) {
            this.activity.afterTextChanged(arg0);
        }
    }

}
