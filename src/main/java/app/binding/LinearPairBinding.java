package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds two layouts and a title, and declares no bindable variable or setter.
 */
public abstract class LinearPairBinding extends ViewDataBinding
{
    public final LinearLayout leftLayout;
    public final LinearLayout rightLayout;
    public final TextView titleText;

    public LinearPairBinding(Object _bindingComponent, View _root,
            LinearLayout _leftLayout, LinearLayout _rightLayout,
            TextView _titleText)
    {
        super(0, _root, _bindingComponent);
        leftLayout = _leftLayout;
        rightLayout = _rightLayout;
        titleText = _titleText;
    }
}
