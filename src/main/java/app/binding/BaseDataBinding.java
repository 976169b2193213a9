/*
 * Abstract data-binding base that keeps a click listener in a public field; its setter only stores
 * the value and neither marks anything dirty nor rebinds.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class BaseDataBinding extends ViewDataBinding {
    public BaseDataBinding(Object bindingComponent, View view) {
        super(bindingComponent, view, 0);
    }

    /** The click listener the hosting page hands down. */
    public ClickListener viewModel;

    public void setViewModel(ClickListener viewModel) {
        this.viewModel = viewModel;
    }
}
