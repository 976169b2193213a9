/*
 * Abstract base for an action-bar layout binding that exposes a confirm button and a back button.
 * It holds a click-listener view model, which each subclass applies through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ActionBarBinding2 extends ViewDataBinding
{
    public ClickListener viewModel;
    public final Button confirmButton;
    public final ImageButton backButton;

    public abstract void setViewModel(ClickListener cl);

    public ActionBarBinding2(Object _bindingComponent, View _root,
            Button _confirmButton, ImageButton _backButton)
    {
        super(_bindingComponent, _root, 0);
        confirmButton = _confirmButton;
        backButton = _backButton;
    }
}
