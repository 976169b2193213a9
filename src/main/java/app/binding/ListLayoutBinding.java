/*
 * Exposes a list layout's container and ListView together with a model variable and an adapter
 * variable, leaving their setters abstract for the concrete binding.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.list.ListViewModel;

public abstract class ListLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout layout;

    public final ListView listView;

    public ListViewModel mModel;

    public BaseAdapter mAdapter;

    public ListLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout layout, ListView listView) {
        // One observable-field slot is reserved for change tracking.
        super(_bindingComponent, _root, 1);
        this.layout = layout;
        this.listView = listView;
    }

    public abstract void setAdapter(BaseAdapter Adapter);

    public abstract void setModel(ListViewModel Model);
}
