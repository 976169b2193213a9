/*
 * Abstract binding for a layout with an add button and a list view, exposing both as final fields
 * and holding a ClickListener view model that subclasses assign through setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ButtonListBinding extends ViewDataBinding {
    public ClickListener mViewModel;
    public final ImageButton addButton;
    public final ListView listView;
    public ButtonListBinding(Object _bindingComponent, View _root
        , ImageButton addButton
        , ListView listView
    ) {
        super(_bindingComponent, _root, 0);
        this.addButton = addButton;
        this.listView = listView;
    }
    public abstract void setViewModel(ClickListener ViewModel);
}
