/*
 * Wraps one spinner view with the ItemSelectedListener and SpinnerAdapter bound to it. A subclass
 * supplies the spinner and implements both setters, with no observable-field slots reserved.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBinding13 extends ViewDataBinding {
    public final Spinner spinner;
    public ItemSelectedListener spinnerModel;
    public SpinnerAdapter adapter;

    public SpinnerBinding13(Object bindingComponent, View view, Spinner spinner) {
        super(bindingComponent, view, 0);
        this.spinner = spinner;
    }

    public abstract void setAdapter(SpinnerAdapter adapter);

    public abstract void setSpinnerModel(ItemSelectedListener spinnerModel);
}
