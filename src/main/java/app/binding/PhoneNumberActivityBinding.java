/*
 * Binds a phone-number screen to its activity. The activity's state drives the title text, the
 * visibility of two layouts, and the next button's enabled state and background. The activity also
 * receives the screen's clicks and text changes. setActivity, invalidateAll, and changes to the
 * activity's isSignUp and phoneNumber observable fields each set their own bit in dirtyFlags.
 * executeBindings then recomputes only the view groups whose mask overlaps the set bits. Its
 * updateRegistration calls link the two observable fields to onFieldChange, which is how later
 * field changes trigger rebinds.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.login.sign_up.PhoneNumberActivity;

import adapters.TextBindingAdapter;
import resources.DrawableLoader;

public final class PhoneNumberActivityBinding extends PhoneNumberBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Only the hint text and icon are found by id (slots 7 and 8); slots 1 to 6 come from
        // binding tags.
        viewIdIndexMap.put(R.id.tv_phone_number_hint, 7);
        viewIdIndexMap.put(R.id.iv_phone, 8);
    }

    public PhoneNumberActivityBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots, indexes 0 to 8, as read by the private constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndexMap));
    }

    private PhoneNumberActivityBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (Button) items[6], (EditText) items[5], (LinearLayout) items[1],
                (ImageButton) items[3], (TextView) items[4], (LinearLayout) items[2]);
        // views without bindings are only type-checked
        ImageView phoneIcon = (ImageView) items[8];
        TextView phoneNumberHint = (TextView) items[7];
        nextButton.setTag(null);
        this.phoneInput.setTag(null);
        this.countryLayout.setTag(null);
        this.backButton.setTag(null);
        ConstraintLayout root0 = (ConstraintLayout) items[0];
        root0.setTag(null);
        titleView.setTag(null);
        contentLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Every bound view gets an initial value on the first pass, even with no activity set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public PhoneNumberTextWatcher textWatcher;
    public PhoneNumberClickListener clickListener;
    /**
     * Bit layout: 0x1 isSignUp field changed, 0x2 phoneNumber field changed, 0x4 activity
     * replaced, 0x8 full invalidation.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setActivity((PhoneNumberActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(PhoneNumberActivity activity) {
        this.activity = activity;
        synchronized(this) {
            // Because masks 0xc, 0xd and 0xe all include 0x4, replacing the activity refreshes
            // listeners, title, visibility and the next button.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            boolean changed = false;
            // localFieldId is the index given to updateRegistration: 0 for isSignUp, 1 for
            // phoneNumber. Any other index is ignored.
            if (localFieldId != 0) {
                if (localFieldId != 1) {
                    return false;
                }
                ObservableField phoneNumberField = (ObservableField) object;
                return onChangePhone(fieldId);
            }
            ObservableField isSignUpField = (ObservableField) object;
            // Only fieldId 0 marks the field dirty. Returning true tells the library to schedule a
            // rebind.
            if (fieldId == 0) {
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                    changed = true;
                }
            }
            return changed;
        }

        public final boolean onChangePhone(int fieldId) {
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x2L;
                        return true;
                }
            }
            return false;
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PhoneNumberActivity activity = this.activity;
        PhoneNumberTextWatcher activityPhoneNumberTextWatcher;
        PhoneNumberClickListener activityClickListener;
        String titleText;
        int signUpVisibility;
        Drawable nextButtonBackground;
        boolean nextButtonEnabled;

        // 0xf covers all four bits. If none is set, every output keeps its null or false default,
        // and the apply blocks below skip every view.
        if ((dirtyFlags & 0xfL) != 0) {
            // Wrappers are retargeted only when the activity is replaced or on full invalidation
            // (mask 0xc). A null activity yields null listeners, which detach the old ones.
            if ((dirtyFlags & 0xcL) != 0 && activity != null) {
                activityPhoneNumberTextWatcher = textWatcher;
                if (activityPhoneNumberTextWatcher == null) {
                    activityPhoneNumberTextWatcher = new PhoneNumberTextWatcher();
                    textWatcher = activityPhoneNumberTextWatcher;
                }
                activityPhoneNumberTextWatcher.activity = activity;

                activityClickListener = clickListener;
                if (activityClickListener == null) {
                    activityClickListener = new PhoneNumberClickListener();
                    clickListener = activityClickListener;
                }
                activityClickListener.activity = activity;
            } else {
                activityPhoneNumberTextWatcher = null;
                activityClickListener = null;
            }

            // Mask 0xd: isSignUp change, activity change or invalidation.
            long signUpDirty = dirtyFlags & 0xdL;
            if (signUpDirty != 0) {
                ObservableField activityIsSignUp;
                if (activity != null) {
                    activityIsSignUp = activity.isSignUp;
                } else {
                    activityIsSignUp = null;
                }
                // Registering on each pass keeps observation on the current activity's field; with
                // no activity, null is registered for index 0.
                updateRegistration(0, activityIsSignUp);
                // safeUnbox maps a missing field or null value to false. So no activity gives the
                // sign-in title and hides both layouts.
                boolean isSignUp = ViewDataBinding.safeUnbox(activityIsSignUp != null ? (Boolean) activityIsSignUp.get() : null);
                if (signUpDirty != 0) {
                    if (isSignUp) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }
                titleText = titleView.getResources().getString(isSignUp ? R.string.sign_up_phone_title : R.string.sign_in_phone_title);
                if (!isSignUp) {
                    signUpVisibility = View.GONE;
                } else {
                    signUpVisibility = View.VISIBLE;
                }
            } else {
                titleText = null;
                signUpVisibility = 0;
            }

            // Mask 0xe: phoneNumber change, activity change or invalidation.
            long phoneNumberDirty = dirtyFlags & 0xeL;
            if (phoneNumberDirty != 0) {
                ObservableField activityPhoneNumber;
                if (activity != null) {
                    activityPhoneNumber = activity.phoneNumber;
                } else {
                    activityPhoneNumber = null;
                }
                updateRegistration(1, activityPhoneNumber);
                String phoneNumberValue;
                if (activityPhoneNumber != null) {
                    phoneNumberValue = (String) activityPhoneNumber.get();
                } else {
                    phoneNumberValue = null;
                }
                // Only the exact empty string counts as empty. A null value, as when no activity
                // is bound, leaves the button enabled with the enable background.
                boolean phoneNumberEmpty = (phoneNumberValue != null) ? phoneNumberValue.equals("") : false;
                if (phoneNumberDirty != 0) {
                    if (phoneNumberEmpty) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                nextButtonEnabled = !phoneNumberEmpty;
                Context context;
                int backgroundRes;
                if (phoneNumberEmpty) {
                    context = nextButton.getContext();
                    backgroundRes = R.drawable.shape_register_button_disable;
                } else {
                    context = nextButton.getContext();
                    backgroundRes = R.drawable.shape_register_button_enable;
                }
                // The drawable is loaded from the button's own context, so theme-dependent
                // resources resolve against the button's theme.
                nextButtonBackground = DrawableLoader.getDrawable(context, backgroundRes);
            } else {
                nextButtonEnabled = false;
                nextButtonBackground = null;
            }
        } else {
            activityPhoneNumberTextWatcher = null;
            activityClickListener = null;
            titleText = null;
            signUpVisibility = 0;
            nextButtonEnabled = false;
            nextButtonBackground = null;
        }

        // Example: editing the number makes onChangePhone add 0x2. 0x2 & 0xe is non-zero, so the
        // button updates here. 0x2 & 0xc and 0x2 & 0xd are zero, so listeners, title and
        // visibility stay as they are.
        if ((dirtyFlags & 0xeL) != 0) {
            this.nextButton.setBackground(nextButtonBackground);
            this.nextButton.setEnabled(nextButtonEnabled);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // One click wrapper serves both the next and back buttons, so activity.onClick must
            // tell them apart by the view argument.
            this.nextButton.setOnClickListener(activityClickListener);
            TextBindingAdapter.setAfterTextChanged(this.phoneInput, activityPhoneNumberTextWatcher);
            this.backButton.setOnClickListener(activityClickListener);
        }
        // Both layouts share one visibility value and are shown or hidden together.
        if ((dirtyFlags & 0xdL) != 0) {
            this.countryLayout.setVisibility(signUpVisibility);
            TextBindingAdapter.setText(this.titleView, titleText);
            this.contentLayout.setVisibility(signUpVisibility);
        }
    }

        public static final class PhoneNumberTextWatcher implements TextBindingAdapter.TextChangeListener {
            public PhoneNumberActivity activity;
            @Override
            public final void afterTextChanged(Editable editable) {
                // activity is non-null whenever this wrapper is attached, because it is only built
                // and attached when an activity exists.
                this.activity.afterTextChanged(editable);
            }
        }

        public static final class PhoneNumberClickListener implements View.OnClickListener {
            public PhoneNumberActivity activity;
            @Override
            public final void onClick(View view) {
                this.activity.onClick(view);
            }
        }
}
