/*
 * Abstract binding for a constraint-layout container holding a list view, with an item-list view
 * model and a base adapter as variables, each set through a subclass-implemented setter.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.itemlist.ItemListViewModel;

public abstract class ListContainerBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ListView listView;

    public ItemListViewModel viewModel;

    public BaseAdapter adapter;

    public ListContainerBinding(Object _bindingComponent, View _root, ConstraintLayout container, ListView listView) {
        // One observable field slot is reserved in the base class.
        super(_bindingComponent, _root, 1);
        this.container = container;
        this.listView = listView;
    }

    public abstract void setViewModel(ItemListViewModel viewModel);

    public abstract void setAdapter(BaseAdapter adapter);

}
