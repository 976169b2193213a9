/*
 * Base binding for a single Spinner, carrying an adapter and an ItemSelectedListener view model as
 * variables with abstract setters; no local fields are observed.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBinding7 extends ViewDataBinding {
  public final Spinner spinner;

  public SpinnerAdapter adapter;

  public ItemSelectedListener viewModel;

  public SpinnerBinding7(Object bindingComponent, View root, Spinner spinner) {
    super(bindingComponent, root, 0);
        this.spinner = spinner;
  }

  public abstract void setAdapter(SpinnerAdapter adapter);

  public abstract void setViewModel(ItemSelectedListener viewModel);

  }
