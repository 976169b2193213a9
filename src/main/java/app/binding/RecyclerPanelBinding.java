/*
 * Abstract binding for a panel made of an image button and a RecyclerView, with a ClickListener
 * variable. The constructor only stores the two views and registers no observable fields, and
 * setViewModel is left to the subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ClickListener;

public abstract class RecyclerPanelBinding extends ViewDataBinding {

    public ClickListener viewModel;

    public final ImageButton button;
    public final RecyclerView list;

    public RecyclerPanelBinding(
            Object _bindingComponent,
            View _root,
            ImageButton button,
            RecyclerView list
    ) {
        super(_bindingComponent, _root, 0);
        this.button = button;
        this.list = list;
    }

    public abstract void setViewModel(ClickListener viewModel);
}
