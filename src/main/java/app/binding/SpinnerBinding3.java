/*
 * Abstract binding holder for one Spinner, with a SpinnerAdapter and an ItemSelectedListener
 * stored by a subclass's setters.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBinding3 extends ViewDataBinding {
  public SpinnerAdapter mAdapter;

  public ItemSelectedListener mListener;

  public final Spinner spinner;

  public SpinnerBinding3(Object _bindingComponent, View _root,
      Spinner spinner) {
    // No observable field slots are reserved; spinner is final and fixed here.
    super(_bindingComponent, _root, 0);
    this.spinner = spinner;
  }

  public abstract void setAdapter(SpinnerAdapter adapter);

  public abstract void setListener(ItemSelectedListener listener);
}
