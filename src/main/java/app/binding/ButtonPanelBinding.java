/*
 * Abstract binding for a panel with a close button, a container, a label and a nested
 * LinearPairBinding for an included layout; subclasses implement setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ButtonPanelBinding extends ViewDataBinding {

    public ClickListener viewModel;

    public final ImageButton closeButton;
    public final ConstraintLayout container;
    public final LinearPairBinding content;
    public final TextView label;

    public ButtonPanelBinding(
            Object _bindingComponent,
            View _root,
            ImageButton closeButton,
            ConstraintLayout container,
            LinearPairBinding content,
            TextView label
    ) {
        // Reserves one observable local field slot for the concrete subclass.
        super(_bindingComponent, _root, 1);
        this.closeButton = closeButton;
        this.container = container;
        this.content = content;
        this.label = label;
    }

    public abstract void setViewModel(ClickListener viewModel);
}
