/*
 * Abstract binding for a panel with a title text and two nested bindings, a
 * ConstraintLayoutsBinding menu and a BaseDataBinding detail. A ClickListener is set on it through
 * setViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ListPanelBinding extends ViewDataBinding {

    public ClickListener viewModel;

    public final ConstraintLayoutsBinding serviceMenu;
    public final BaseDataBinding serviceDetail;
    public final TextView titleText;

    public ListPanelBinding(
            Object _bindingComponent,
            View _root,
            ConstraintLayoutsBinding serviceMenu,
            BaseDataBinding serviceDetail,
            TextView titleText
    ) {
        // Reserves two local field slots for the subclass's observable registrations.
        super(_bindingComponent, _root, 2);
        this.serviceMenu = serviceMenu;
        this.serviceDetail = serviceDetail;
        this.titleText = titleText;
    }

    public abstract void setViewModel(ClickListener viewModel);
}
