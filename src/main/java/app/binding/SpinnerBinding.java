/*
 * Abstract binding for a single spinner, with an item-selection listener and a spinner adapter as
 * variables, each set through a setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBinding extends ViewDataBinding {

    public final Spinner spinner;

    public ItemSelectedListener viewModel;

    public SpinnerAdapter adapter;

    public SpinnerBinding(Object _bindingComponent, View _root, Spinner spinner) {
        // No observable fields are tracked.
        super(_bindingComponent, _root, 0);
        this.spinner = spinner;
    }

    public abstract void setViewModel(ItemSelectedListener viewModel);

    public abstract void setAdapter(SpinnerAdapter adapter);

}
