/*
 * Abstract base for a layout binding that exposes a list view and an empty-state text view and
 * declares no bindable variables.
 */
package app.binding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListBinding3 extends ViewDataBinding
{
    public final ListView listView;
    public final TextView emptyText;

    public ListBinding3(Object _bindingComponent, View _root,
            ListView _listView, TextView _emptyText)
    {
        super(_bindingComponent, _root, 0);
        listView = _listView;
        emptyText = _emptyText;
    }
}
