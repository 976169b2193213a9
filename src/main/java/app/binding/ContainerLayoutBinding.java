package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

/**
 * headerBinding, contentBinding and footerBinding are nested binding objects, not views; only
 * container is a plain view. The model is set through setModel.
 */
public abstract class ContainerLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout container;

    public final ItemInfoBinding2 headerBinding;

    public final LayoutsBinding contentBinding;

    public final ActionPanelBinding footerBinding;

    public ClickListener model;

    public ContainerLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout container, ItemInfoBinding2 headerBinding, LayoutsBinding contentBinding, ActionPanelBinding footerBinding) {
        super(3, _root, _bindingComponent);
        this.container = container;
        this.headerBinding = headerBinding;
        this.contentBinding = contentBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setModel(ClickListener Model);
}
