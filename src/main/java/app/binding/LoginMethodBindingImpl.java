/*
 * Binds the login-method screen so that taps on the back button, the three method layouts and the
 * description text all reach one ClickListener view model. setViewModel, also reached through
 * setVariable with id 9, stores the model, sets dirty bit 1 and requests a rebind, while
 * invalidateAll sets bit 2. executeBindings swaps out the bits under the lock. When either bit is
 * set, it gives all five views the same reused LoginClickListener, or null when no model is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import app.location.ClickListener;

public final class LoginMethodBindingImpl extends LoginMethodBinding
{
    public LoginClickListener clickListener;
    /**
     * Starts at -1, with all bits set, until the constructor's invalidateAll replaces it with 2.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the id-only views to slots 6 to 14; slots 0 to 5 hold the root and the five tagged
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static
    {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 6);
        sViewsWithIds.put(R.id.text_login_method, 7);
        sViewsWithIds.put(R.id.image_phone, 8);
        sViewsWithIds.put(R.id.text_phone, 9);
        sViewsWithIds.put(R.id.image_email, 10);
        sViewsWithIds.put(R.id.text_email, 11);
        sViewsWithIds.put(R.id.image_facebook, 12);
        sViewsWithIds.put(R.id.text_facebook, 13);
        sViewsWithIds.put(R.id.text_account_error, 14);
    }

    public LoginMethodBindingImpl(DataBindingComponent _bindingComponent, View _root)
    {
        // Fifteen slots, indices 0 to 14, match the highest index in sViewsWithIds.
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 15, null, sViewsWithIds));
    }

    private LoginMethodBindingImpl(DataBindingComponent _bindingComponent, View _root, Object[] bindings)
    {
        // Slot 3 is the phone layout, slot 4 email and slot 2 facebook. accountErrorText receives
        // slot 14, which sViewsWithIds maps from R.id.text_account_error; slot 6 (R.id.text_title)
        // is held only as a local.
        super(_bindingComponent, _root, (ImageButton) bindings[1],
                (ConstraintLayout) bindings[3],
                (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[2],
                (TextView) bindings[14],
                (TextView) bindings[5]);
        final ImageView imageEmail = (ImageView) bindings[10];
        final ImageView imageFacebook = (ImageView) bindings[12];
        final ImageView imagePhone = (ImageView) bindings[8];
        final TextView textEmail = (TextView) bindings[11];
        final TextView textFacebook = (TextView) bindings[13];
        final TextView textLoginMethod = (TextView) bindings[7];
        final TextView textPhone = (TextView) bindings[9];
        final TextView textTitle = (TextView) bindings[6];
        // Layout tags are cleared on the root and the five tagged views; accountErrorText, found
        // by id, is not touched.
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.phoneLayout.setTag(null);
        this.emailLayout.setTag(null);
        this.facebookLayout.setTag(null);
        this.descriptionText.setTag(null);
        _root.setTag(R.id.dataBinding, this);
        // Runs the first pass so the five views get their listener state even before a view model
        // is set.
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
        
        ClickListener viewModel = this.viewModel;
        LoginClickListener clickListener = null;

        // The listener is created on first need and then kept, so every rebind reuses the same
        // object with an updated target.
        if ((_flags & 3) != 0 && viewModel != null)
        {
            clickListener = this.clickListener;

            if (clickListener == null)
            {
                clickListener = new LoginClickListener();
                this.clickListener = clickListener;
            }

            clickListener.viewModel = viewModel;
        }

        // accountErrorText gets no listener. The other five share one instance, so the View passed
        // to the view model's onClick is what separates them. With no view model, null removes
        // their listeners.
        if ((_flags & 3) != 0)
        {
            this.backButton.setOnClickListener(clickListener);
            this.phoneLayout.setOnClickListener(clickListener);
            this.emailLayout.setOnClickListener(clickListener);
            this.facebookLayout.setOnClickListener(clickListener);
            this.descriptionText.setOnClickListener(clickListener);
        }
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
            // Bit 2 alone passes the mask-3 test in executeBindings, so assigning instead of
            // OR-ing loses no update.
            dirtyFlags = 2;
        }

        requestRebind();
    }

    @Override
    public boolean onFieldChange(int _localFieldId, Object _observableObj, int _fieldId)
    {
        return false;
    }

    @Override
    public boolean setVariable(int _variableId, Object _variable)
    {
        boolean _variableSet = true;

        // Returns false for any other id and leaves the binding unchanged.
        if (9 == _variableId)
        {
            setViewModel((ClickListener)_variable);
            return _variableSet;
        }

        _variableSet = false;
        return _variableSet;
    }

    @Override
    public void setViewModel(ClickListener _viewModel)
    {
        this.viewModel = _viewModel;

        synchronized(this)
        {
            dirtyFlags |= 1;
        }

        // Notifies under the same id 9 that setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class LoginClickListener implements View.OnClickListener
    {
        public ClickListener viewModel;

        @Override
        public void onClick(View v)
        {
            // Attached only after executeBindings has given it a non-null view model.
            viewModel.onClick(v);
        }
    }
}
