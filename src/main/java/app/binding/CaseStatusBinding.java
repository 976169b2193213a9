/*
 * Abstract base for a layout binding built from three included sub-bindings: a header, a body and
 * a footer. It carries two variables, a click-listener view model and an app session, and each is
 * set through its own abstract setter.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class CaseStatusBinding extends ViewDataBinding
{
    public AppSession session;
    public ClickListener viewModel;
    public final AbstractServiceStatusBinding includeHeader;
    public final CellBinding includeBody;
    public final ImageTextBinding2 includeFooter;

    public abstract void setViewModel(ClickListener cl);
    public abstract void setOtherViewModel(AppSession c);

    public CaseStatusBinding(Object _bindingComponent, View _root,
            AbstractServiceStatusBinding _includeHeader, CellBinding _includeBody,
            ImageTextBinding2 _includeFooter)
    {
        // Three is the local observable-field count handed to ViewDataBinding, so subclasses get
        // three slots for registering observed fields.
        super(_bindingComponent, _root, 3);
        includeHeader = _includeHeader;
        includeBody = _includeBody;
        includeFooter = _includeFooter;
    }
}
