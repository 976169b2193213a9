/*
 * Declares a spinner binding with adapter and item-selection variables whose setters subclasses
 * implement; no observable slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBinding9 extends ViewDataBinding {

    public SpinnerAdapter adapter;

    public ItemSelectedListener selection;

    public SpinnerBinding9(Object _bindingComponent, View _root, Spinner spinner) {
        // Zero local field slots, so subclasses cannot register observables through the base
        // class.
        super(_bindingComponent, _root, 0);
        this.spinner = spinner;
    }

    public abstract void setAdapter(SpinnerAdapter adapter);

    public abstract void setSelection(ItemSelectedListener selection);

    public final Spinner spinner;
}
