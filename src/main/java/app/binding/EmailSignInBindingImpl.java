/*
 * Binds the sign-in views to an EmailSignInActivity. The button's background and enabled state
 * follow whether the activity's observable email is empty, and two small handler classes forward
 * clicks and text changes to the activity. Setting the activity, a change of the email field and
 * invalidateAll each set one bit in dirtyFlags and ask for a rebind: bit 2 for the activity, bit 1
 * for the email and bit 4 for a full refresh. executeBindings later takes and clears those bits
 * and updates only the views they touch. The email field is watched through observable slot 0,
 * which is registered again on each recomputing pass.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.login.sign_in.EmailSignInActivity;
import resources.DrawableLoader;
import adapters.TextBindingAdapter;
import adapters.TextBindingAdapter.TextChangeListener;

public final class EmailSignInBindingImpl extends EmailSignInBinding {
    /**
     * Maps layout ids of views that are found by id to their index in the bindings array; the
     * static block fills it.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    /**
     * Both handlers are created on first need and then kept; later binds only swap their activity
     * reference.
     */
    public EmailSignInBindingImpl.SignInClickHandler clickListener;
    public EmailSignInBindingImpl.SignInTextHandler textListener;
    /**
     * Every read and write happens under synchronized (this), so a bit set while executeBindings
     * runs survives for the next pass.
     */
    public long dirtyFlags;

    public EmailSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Collects 9 views under the root: indices 4 to 8 by id through viewIdMap, the rest by
        // their binding position.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private EmailSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[3], (EditText) bindings[2], (ImageButton) bindings[1],
                (TextView) bindings[8]);
        // All bits are set until invalidateAll below replaces the value with the full-refresh bit
        // 4.
        this.dirtyFlags = -1L;
        ConstraintLayout emailLayout = (ConstraintLayout) bindings[6];
        ImageView emailIcon = (ImageView) bindings[7];
        TextView emailHint = (TextView) bindings[5];
        TextView emailTitle = (TextView) bindings[4];
        // The tags used to locate these views are cleared so the views no longer carry them.
        signInButton.setTag(null);
        emailField.setTag(null);
        clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets the binding be found again from its root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean result;
        // 2 is the id this binding accepts for the activity variable; any other id returns false
        // so the caller knows it was not applied.
        if (2 == variableId) {
            setActivity((EmailSignInActivity) value);
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final void setActivity(EmailSignInActivity activity) {
        this.activity = activity;
        // Bit 2 marks the activity as changed, set under the same lock that executeBindings uses.
        synchronized (this) {
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing in one locked step means a change that arrives mid-bind sets
            // fresh bits and is handled by another pass.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }

        EmailSignInActivity signInActivity = this.activity;
        boolean active = false;
        Drawable drawable = null;
        // Any of bits 1, 2 or 4 means the email state must be recomputed.
        long changed = flags & 7L;
        EmailSignInBindingImpl.SignInClickHandler clickHandler;
        EmailSignInBindingImpl.SignInTextHandler textHandler;
        if (changed != 0L) {
            androidx.databinding.ObservableField email;
            if (signInActivity != null) {
                email = signInActivity.email;
            } else {
                email = null;
            }

            // Registering slot 0 each time moves the watch to the current activity's field, or
            // drops it when there is no activity.
            updateRegistration(0, email);
            String emailText = null;
            if (email != null) {
                emailText = (String) email.get();
            }

            boolean empty = false;
            // Only an actual empty string counts as empty; a null email leaves empty false.
            if (emailText != null) {
                empty = emailText.equals("");
            }

            if (changed != 0L) {
                if (empty) {
                    flags = flags | 16L | 64L;
                } else {
                    flags = flags | 8L | 32L;
                }
            }

            active = !empty;
            if (empty) {
                drawable = DrawableLoader.getDrawable(this.signInButton.getContext(), R.drawable.shape_register_button_disable);
            } else {
                drawable = DrawableLoader.getDrawable(this.signInButton.getContext(), R.drawable.shape_register_button_enable);
            }

            // Handlers are wired only when the activity changed or on a full refresh. An
            // email-only change (bit 1) leaves the listeners already on the views.
            if ((flags & 6L) != 0L && signInActivity != null) {
                textHandler = this.textListener;
                if (textHandler == null) {
                    textHandler = new SignInTextHandler();
                    textListener = textHandler;
                }

                textHandler.activity = signInActivity;
                clickHandler = this.clickListener;
                if (clickHandler == null) {
                    clickHandler = new SignInClickHandler();
                    clickListener = clickHandler;
                }

                clickHandler.activity = signInActivity;
            } else {
                clickHandler = null;
                textHandler = null;
            }
        } else {
            clickHandler = null;
            textHandler = null;
        }

        // Example: typing the first letter into an empty field sets only bit 1, so this block
        // gives the button the enable drawable and enables it, while the listener block below is
        // skipped.
        if ((flags & 7L) != 0L) {
            signInButton.setBackground(drawable);
            signInButton.setEnabled(active);
        }

        if ((flags & 6L) != 0L) {
            signInButton.setOnClickListener(clickHandler);
            // Both buttons share clickHandler, so clicks on either reach the same activity onClick
            // with the clicked view.
            TextBindingAdapter.setTextWatcher(emailField, textHandler);
            clearButton.setOnClickListener(clickHandler);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone passes both the 7 and 6 masks in executeBindings, so the next pass
            // rebinds every view and listener.
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object observable, int changeId) {
        // Only slot 0, the activity's email field, is ever registered.
        if (localFieldId != 0) {
            return false;
        } else {
            return onChangeActivityEmail((androidx.databinding.ObservableField) observable, changeId);
        }
    }

    private boolean onChangeActivityEmail(androidx.databinding.ObservableField email, int changeId) {
        // Change id 0 sets bit 1 and returns true, which tells the base binding a rebind is
        // needed; other change ids are ignored.
        if (changeId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    static {
        // Indices start at 4 because 0 to 3 hold the root, the clear button, the email field and
        // the sign-in button that the constructor reads.
        viewIdMap.put(R.id.tv_email_title, 4);
        viewIdMap.put(R.id.tv_email_hint, 5);
        viewIdMap.put(R.id.email_layout, 6);
        viewIdMap.put(R.id.iv_email, 7);
        viewIdMap.put(R.id.text_email_error, 8);
    }

    /**
     * Installed only after executeBindings has set its activity to a non-null value.
     */
    public static final class SignInTextHandler implements TextChangeListener {
        public EmailSignInActivity activity;

        @Override
        public final void afterTextChanged(Editable editable) {
            activity.afterTextChanged(editable);
        }
    }

    /**
     * Shared by the sign-in and clear buttons and installed only once its activity is set.
     */
    public static final class SignInClickHandler implements View.OnClickListener {
        public EmailSignInActivity activity;

        @Override
        public final void onClick(View view) {
            activity.onClick(view);
        }
    }
}
