/*
 * Abstract binding pairing a close image button with a list view, with one click-listener variable
 * whose setter subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ListToolbarBinding extends ViewDataBinding {

    public final ImageButton closeButton;

    public final ListView listView;

    public ClickListener viewModel;

    public ListToolbarBinding(Object _bindingComponent, View _root, ImageButton closeButton, ListView listView) {
        // No observable fields are tracked by this binding.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.listView = listView;
    }

    public abstract void setViewModel(ClickListener viewModel);

}
