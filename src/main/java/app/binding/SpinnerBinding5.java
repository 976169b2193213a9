/*
 * Wraps a single Spinner whose SpinnerAdapter variable is assigned through an abstract setter; no
 * observed-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

public abstract class SpinnerBinding5 extends ViewDataBinding {
    public SpinnerAdapter adapter;
    public final Spinner spinner;


    public abstract void setAdapter(SpinnerAdapter spinnerAdapter);

    public SpinnerBinding5(Object obj, View view, Spinner spinner) {
        super(obj, view, 0);
        this.spinner = spinner;
    }
}
