package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

/**
 * headerBinding, detailBinding and footerBinding are nested binding objects, not views; only
 * mainLayout is a plain view. The model is set through setListener.
 */
public abstract class ContainerLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout mainLayout;

    public final ItemInfoBinding2 headerBinding;

    public final LayoutsBinding detailBinding;

    public final ActionPanelBinding footerBinding;

    public ClickListener model;

    public ContainerLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout mainLayout, ItemInfoBinding2 headerBinding, LayoutsBinding detailBinding, ActionPanelBinding footerBinding) {
        super(_bindingComponent, _root, 3);
        this.mainLayout = mainLayout;
        this.headerBinding = headerBinding;
        this.detailBinding = detailBinding;
        this.footerBinding = footerBinding;
    }

    public abstract void setListener(ClickListener listener);
}
