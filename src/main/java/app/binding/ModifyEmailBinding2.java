/*
 * Binds an email-editing screen to a ModifyEmailActivity. The activity's observable email value
 * drives the confirm button: an empty string disables it and swaps its background drawable. Text
 * edits in the email field reach activity.afterTextChanged through an EmailTextWatcher. Clicks on
 * the confirm and clear buttons reach activity.onClick through one shared EmailClickListener.
 * Dirty bits are 1 for a change in the observed email field, 2 for a new activity and 4 for
 * invalidateAll; button state is recomputed on any of them, but listeners only on 2 or 4.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tms.tada.R;
import com.tms.tada.mypage.ModifyEmailActivity;

import adapters.TextBindingAdapter;
import resources.DrawableLoader;

public final class ModifyEmailBinding2 extends ModifyEmailBinding
{
    /**
     * Created on first need and reused; only its activity target is updated on later rebinds.
     */
    public EmailTextWatcher emailWatcher;
    public EmailClickListener clickListener;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 4.
     */
    public long dirtyFlags = -1L;

    public static final SparseIntArray sViewsWithIds;
    /**
     * Maps the id-only views to slots 4 to 8; slots 0 to 3 are the root, the clear button, the
     * email field and the confirm button.
     */
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.tv_email_title, 5);
        sViewsWithIds.put(R.id.tv_email_content, 6);
        sViewsWithIds.put(R.id.layout_edit_email, 7);
        sViewsWithIds.put(R.id.iv_email, 8);
    }

    public ModifyEmailBinding2(DataBindingComponent _bindingComponent, View _root)
    {
        // Nine slots, indices 0 to 8.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 9, null, sViewsWithIds));
    }

    private ModifyEmailBinding2(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        super(_bindingComponent, _root, (Button) bindings[3],
                (EditText) bindings[2],
                (ImageButton) bindings[1]);
        final ImageView ivEmail = (ImageView) bindings[8];
        final ConstraintLayout layoutEditEmail = (ConstraintLayout) bindings[7];
        final ConstraintLayout titleBar = (ConstraintLayout) bindings[4];
        final TextView tvEmailContent = (TextView) bindings[6];
        final TextView tvEmailTitle = (TextView) bindings[5];
        // Clears the layout tags on the bound views, then registers this binding on the root view.
        this.confirmButton.setTag(null);
        this.emailField.setTag(null);
        this.clearButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        _root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings()
    {
        long _flags;
        synchronized(this)
        {
            _flags = dirtyFlags;
            dirtyFlags = 0;
        }
        
        ModifyEmailActivity activity = this.activity;
        boolean emailIsEmpty = false;
        boolean confirmEnabled = false;
        ObservableField activityEmailField = null;
        String activityEmailFieldValue = null;
        int cbConfirmButton = 0;
        Drawable cbConfirmButtonDrawable = null;
        EmailClickListener clickListener = null;
        EmailTextWatcher activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable = null;

        if ((_flags & 7) != 0)
        {
            if (activity != null)
                activityEmailField = activity.emailField;

            // Re-run on every state pass, so local field 0 always observes the email field of the
            // current activity. Changes to it then arrive through onFieldChange.
            updateRegistration(0, activityEmailField);
            if (activityEmailField != null)
                activityEmailFieldValue = (String) activityEmailField.get();

            // A null value leaves emailIsEmpty false, so the button is enabled; only the exact
            // empty string disables it. Example: "" disables it, " " does not.
            if (activityEmailFieldValue != null)
                emailIsEmpty = activityEmailFieldValue.equals("");

            if ((_flags & 7) != 0)
            {
                if (emailIsEmpty)
                    _flags |= 16;
                else
                    _flags |= 8;

                if (emailIsEmpty)
                    _flags |= 64;
                else
                    _flags |= 32;
            }

            // the confirm button is disabled while the email is empty
            confirmEnabled = !emailIsEmpty;
            cbConfirmButton = emailIsEmpty ? R.drawable.shape_button_full_big_disable :
                    R.drawable.shape_button_full_big_enable;
            cbConfirmButtonDrawable = DrawableLoader.getDrawable(confirmButton.getContext(), cbConfirmButton);
        }

        // Listeners depend only on the activity, so a change to the email value alone skips this
        // block and keeps the current ones. With a null activity the click listener stays null, so
        // both buttons' listeners are removed, and a null watcher is passed for the field.
        if ((_flags & 6) != 0 && activity != null)
        {
            activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable = this.emailWatcher;

            if (activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable == null)
            {
                activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable = new EmailTextWatcher();
                this.emailWatcher = activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable;
            }

            activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable.activity = activity;
            clickListener = this.clickListener;

            if (clickListener == null)
            {
                clickListener = new EmailClickListener();
                this.clickListener = clickListener;
            }

            clickListener.activity = activity;
        }

        // Applied on any of the three bits, so a typed change to the observed value updates the
        // button without touching the listeners.
        if ((7 & _flags) != 0)
        {
            confirmButton.setBackground(cbConfirmButtonDrawable);
            confirmButton.setEnabled(confirmEnabled);
        }

        // The confirm and clear buttons share one listener; activity.onClick receives the tapped
        // View to tell them apart.
        if ((6 & _flags) != 0)
        {
            confirmButton.setOnClickListener(clickListener);
            TextBindingAdapter.setTextWatcher(emailField, activityEmailFieldAndroidDatabindingInverseBindingListenerAfterTextChangedEditable);
            clearButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _observableObj, int _fieldId)
    {
        boolean rebind = false;
        ObservableField obj;

        switch (_localFieldId)
        {
            case 0 :
                obj = (ObservableField)_observableObj;
                // Only field id 0 on local field 0 marks bit 1 and asks for a rebind. Every other
                // combination returns false, and no rebind is requested.
                if (_fieldId == 0)
                {
                    synchronized(this)
                    {
                        dirtyFlags |= 1;
                    }

                    rebind = true;
                }
                break;
        }

        return rebind;
    }

    @Override
    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            if (dirtyFlags != 0)
                return true;
        }

        return false;
    }

    @Override
    public void invalidateAll()
    {
        synchronized(this)
        {
            // Bit 4 alone passes both the 7 and the 6 masks, so a full invalidation refreshes the
            // button state and the listeners.
            dirtyFlags = 4;
        }

        requestRebind();
    }

    @Override
    public boolean setVariable(int _variableId, Object _variable)
    {
        boolean _variableSet = true;

        // Any variable id other than 2 is ignored and reported as not set.
        if (2 == _variableId)
        {
            setActivity((ModifyEmailActivity)_variable);
            return _variableSet;
        }

        _variableSet = false;
        return _variableSet;
    }

    @Override
    public void setActivity(ModifyEmailActivity _activity)
    {
        this.activity = _activity;

        synchronized(this)
        {
            // Bit 2 also passes both masks, so a new activity re-reads its email field and
            // retargets both listeners.
            dirtyFlags |= 2;
        }

        notifyPropertyChanged(2);
        requestRebind();
    }

    public static final class EmailTextWatcher implements TextBindingAdapter.TextChangeListener
    {
        public ModifyEmailActivity activity;

        @Override
        public void afterTextChanged(Editable pEditable)
        {
            // The activity is assigned in executeBindings before the watcher is handed to the
            // field.
            activity.afterTextChanged(pEditable);
        }
    }

    public static final class EmailClickListener implements View.OnClickListener
    {
        public ModifyEmailActivity activity;

        @Override
        public void onClick(View v)
        {
            // The activity is assigned in executeBindings before this listener is attached to
            // either button.
            activity.onClick(v);
        }
    }
}
