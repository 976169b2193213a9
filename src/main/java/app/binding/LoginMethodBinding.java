/*
 * Abstract base for a login-method screen binding. It holds a back button, three method layouts
 * for phone, email and Facebook, an account error text, a description text and a click-listener
 * view model. The subclass applies the view model through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class LoginMethodBinding extends ViewDataBinding
{
    public ClickListener viewModel;
    public final ImageButton backButton;
    public final ConstraintLayout phoneLayout;
    public final ConstraintLayout emailLayout;
    public final ConstraintLayout facebookLayout;
    public final TextView accountErrorText;
    public final TextView descriptionText;

    public abstract void setViewModel(ClickListener cl);

    public LoginMethodBinding(Object _bindingComponent, View _root,
            ImageButton _backButton, ConstraintLayout _phoneLayout,
            ConstraintLayout _emailLayout, ConstraintLayout _facebookLayout,
            TextView _accountErrorText, TextView _descriptionText)
    {
        // No local observable fields are registered, so the views change only through setViewModel
        // and rebinds.
        super(_bindingComponent, _root, 0);
        backButton = _backButton;
        phoneLayout = _phoneLayout;
        emailLayout = _emailLayout;
        facebookLayout = _facebookLayout;
        accountErrorText = _accountErrorText;
        descriptionText = _descriptionText;
    }
}
