/*
 * Holds a layout's Spinner with an ItemSelectedListener model and a SpinnerAdapter variable,
 * leaving both setters abstract for the concrete binding; no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBinding11 extends ViewDataBinding {

    public final Spinner spinner;

    public ItemSelectedListener mModel;

    public SpinnerAdapter mAdapter;

    public SpinnerBinding11(Object _bindingComponent, View _root, Spinner spinner) {
        super(_bindingComponent, _root, 0);
        this.spinner = spinner;
    }

    public abstract void setModel(ItemSelectedListener Model);

    public abstract void setAdapter(SpinnerAdapter Adapter);
}
