/*
 * Binds the email sign-up views to an EmailActivity. The submit button's background and enabled
 * state follow whether the activity's observable email is empty. Three handler classes forward to
 * the activity the clicks on the submit and back buttons, edits of the email field and toggles of
 * the terms switch. setActivity, a change of the watched email field and invalidateAll record bits
 * 2, 1 and 4 in dirtyFlags and request a rebind. executeBindings then takes and clears the bits
 * and touches only the views they concern.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.login.sign_up.EmailActivity;
import resources.DrawableLoader;
import adapters.TextBindingAdapter;
import adapters.TextBindingAdapter.TextChangeListener;

public final class EmailSignUpBinding2 extends EmailSignUpBinding {
    /**
     * Maps ids of views found by id to bindings-array indices 5 to 11; filled in the static block.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Each handler is created lazily the first time the activity is wired and reused afterwards
     * with its activity field reassigned.
     */
    public EmailSignUpBinding2.SignUpTextHandler textListener;
    public EmailSignUpBinding2.SignUpClickHandler clickListener;
    public EmailSignUpBinding2.SignUpCheckedHandler checkedListener;
    /**
     * Bit set of pending changes, always accessed under synchronized (this).
     */
    public long dirtyFlags;

    public EmailSignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Collects 12 views under the root; indices 5 to 11 come from viewIdMap, the rest from
        // their binding positions.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 12, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private EmailSignUpBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[4], (EditText) bindings[2], (ImageButton) bindings[1],
                (Switch) bindings[3]);
        // All bits are set here, then invalidateAll narrows the value to the full-refresh bit 4.
        this.dirtyFlags = -1L;
        ConstraintLayout emailLayout = (ConstraintLayout) bindings[9];
        LinearLayout finishBar = (LinearLayout) bindings[5];
        ImageView emailIcon = (ImageView) bindings[10];
        TextView emailHint = (TextView) bindings[8];
        TextView emailTitle = (TextView) bindings[7];
        TextView receiveNews = (TextView) bindings[11];
        LinearLayout unfinishedBar = (LinearLayout) bindings[6];
        // Clears the tags used to locate these views before the binding stores itself on the root.
        this.buttonSubmit.setTag(null);
        this.editEmail.setTag(null);
        this.imageBack.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.switchTerms.setTag(null);
        // Makes the binding retrievable from its root view.
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        // Snapshot and reset happen in one locked step, so bits set during this pass trigger
        // another one instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EmailActivity activity = this.mActivity;
        boolean enabled = false;
        String email = null;
        Drawable background = null;
        // Bits 1, 2 or 4 all require the email-driven state to be recomputed.
        long changed = flags & 7L;
        EmailSignUpBinding2.SignUpCheckedHandler checkedHandler;
        EmailSignUpBinding2.SignUpTextHandler textHandler;
        EmailSignUpBinding2.SignUpClickHandler clickHandler;
        if (changed != 0L) {
            // Wiring needs bit 2 or 4 and a non-null activity. If the activity was set to null,
            // all three handlers stay null and the block at the end removes the listeners.
            if ((flags & 6L) != 0L && activity != null) {
                checkedHandler = this.checkedListener;
                if (checkedHandler == null) {
                    checkedHandler = new EmailSignUpBinding2.SignUpCheckedHandler();
                    this.checkedListener = checkedHandler;
                }

                checkedHandler.activity = activity;
                textHandler = this.textListener;
                if (textHandler == null) {
                    textHandler = new EmailSignUpBinding2.SignUpTextHandler();
                    this.textListener = textHandler;
                }

                textHandler.activity = activity;
                clickHandler = this.clickListener;
                if (clickHandler == null) {
                    clickHandler = new EmailSignUpBinding2.SignUpClickHandler();
                    this.clickListener = clickHandler;
                }

                clickHandler.activity = activity;
            } else {
                checkedHandler = null;
                textHandler = null;
                clickHandler = null;
            }

            androidx.databinding.ObservableField emailField;
            if (activity != null) {
                emailField = activity.email;
            } else {
                emailField = null;
            }

            // Slot 0 follows the current activity's email field, so an edit there reaches
            // onFieldChange below.
            this.updateRegistration(0, emailField);
            if (emailField != null) {
                email = (String) emailField.get();
            }

            boolean empty = false;
            // A null email is not treated as empty, so empty stays false.
            if (email != null) {
                empty = email.equals("");
            }

            if (changed != 0L) {
                flags |= empty ? 16L : 8L;
            }

            enabled = !empty;
            Context context;
            int drawableId;
            if (empty) {
                context = this.buttonSubmit.getContext();
                drawableId = R.drawable.shape_register_button_disable;
            } else {
                context = this.buttonSubmit.getContext();
                drawableId = R.drawable.shape_register_button_enable;
            }

            // The drawable is loaded with the button's own context on every recomputing pass,
            // including email-only changes.
            background = DrawableLoader.getDrawable(context, drawableId);
        } else {
            checkedHandler = null;
            textHandler = null;
            clickHandler = null;
        }

        // Example: clearing the email to an empty string sets bit 1, empty becomes true, and the
        // button gets the disable shape and is disabled.
        if ((7L & flags) != 0L) {
            this.buttonSubmit.setBackground(background);
            this.buttonSubmit.setEnabled(enabled);
        }

        // Listeners change only on bits 2 or 4, so typing alone never reinstalls them.
        if ((flags & 6L) != 0L) {
            this.buttonSubmit.setOnClickListener(clickHandler);
            TextBindingAdapter.setTextWatcher(this.editEmail, textHandler);
            this.imageBack.setOnClickListener(clickHandler);
            // The switch listener is set alongside the click and text handlers, so all of them are
            // replaced or removed together.
            this.switchTerms.setOnCheckedChangeListener(checkedHandler);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4 rather than OR-ing is enough, since bit 4 passes both masks used in
            // executeBindings.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is reported as unhandled.
        if (localFieldId != 0) {
            return false;
        } else {
            return this.onChangeActivityEmail((androidx.databinding.ObservableField) object, fieldId);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Variable id 2 is the activity; other ids return false.
        if (2 == variableId) {
            this.setActivity((EmailActivity) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    private boolean onChangeActivityEmail(androidx.databinding.ObservableField email, int fieldId) {
        // Change id 0 sets bit 1 and returns true so the base binding schedules a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setActivity(EmailActivity activity) {
        this.mActivity = activity;
        // Bit 2 marks a new activity so that the next pass rewires all handlers.
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    static {
        // Indices 0 to 4 are taken by the root and the four views handed to the super constructor.
        viewIdMap.put(R.id.finish_bar, 5);
        viewIdMap.put(R.id.un_finish_bar, 6);
        viewIdMap.put(R.id.tv_email_title, 7);
        viewIdMap.put(R.id.tv_email_hint, 8);
        viewIdMap.put(R.id.email_layout, 9);
        viewIdMap.put(R.id.iv_email, 10);
        viewIdMap.put(R.id.tv_receive_news, 11);
    }

    /**
     * Shared by the submit and back buttons; both clicks reach the activity's onClick with the
     * clicked view.
     */
    public static final class SignUpClickHandler implements View.OnClickListener {
        public EmailActivity activity;

        @Override
        public final void onClick(View view) {
            activity.onClick(view);
        }
    }

    /**
     * Passes edits of the email field to the activity once executeBindings has set it.
     */
    public static final class SignUpTextHandler implements TextChangeListener {
        public EmailActivity activity;

        @Override
        public final void afterTextChanged(Editable editable) {
            activity.afterTextChanged(editable);
        }
    }

    /**
     * Passes terms-switch toggles, with the button and its new state, to the activity.
     */
    public static final class SignUpCheckedHandler implements CompoundButton.OnCheckedChangeListener {
        public EmailActivity activity;

        @Override
        public final void onCheckedChanged(CompoundButton button, boolean checked) {
            activity.onCheckedChanged(button, checked);
        }
    }
}
