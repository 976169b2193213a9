/*
 * Abstract base for a layout binding that shows a title text and a subtitle text and holds an
 * AppSession. The session is set through the abstract setViewModel, and no observable fields are
 * registered.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import session.AppSession;

public abstract class TextPairBinding3 extends ViewDataBinding
{
    public AppSession session;
    public final TextView titleText;
    public final TextView subtitleText;

    public abstract void setViewModel(AppSession c);

    public TextPairBinding3(Object _bindingComponent, View _root,
            TextView _titleText, TextView _subtitleText)
    {
        super(_bindingComponent, _root, 0);
        titleText = _titleText;
        subtitleText = _subtitleText;
    }
}
