/*
 * Abstract binding for an add button and a list view with a ClickListener view model; its
 * constructor takes the root view first and the binding component last.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ListButtonBinding extends ViewDataBinding {
    public ClickListener mViewModel;
    public final ImageButton addButton;
    public final ListView listView;
    public ListButtonBinding(View _root
        , ImageButton addButton
        , ListView listView
        , Object _bindingComponent
    ) {
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        this.listView = listView;
    }
    public abstract void setViewModel(ClickListener ViewModel);
}
