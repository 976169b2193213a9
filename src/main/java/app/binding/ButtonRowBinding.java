/*
 * Gives typed access to a close button and six nested section bindings of one layout. It also
 * holds the click handler and order model that the layout binds, which a subclass sets through the
 * two abstract setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.order2.ServiceOrder;

public abstract class ButtonRowBinding extends ViewDataBinding {
    public final ImageButton closeButton;
    public final ItemImageBaseBinding headerView;
    public final ServiceBaseBinding titleView;
    public final LocationItemBinding cardView;
    public final TextItemBinding detailView;
    public final LinearPairBinding footerView;
    public final TextPairWithTypeBinding actionView;
    /**
     * Set by a subclass's setClickHandler and read by its binding logic.
     */
    public ClickListener clickHandler;
    public ServiceOrder sheetViewModel;

    public ButtonRowBinding(Object binding, View rootView, ImageButton closeButton, ItemImageBaseBinding headerView, ServiceBaseBinding titleView, LocationItemBinding cardView, TextItemBinding textItemBinding, LinearPairBinding linearPairBinding, TextPairWithTypeBinding actionView) {
        // The third argument is the number of local fields the base class watches for changes.
        super(binding, rootView, 6);
        this.closeButton = closeButton;
        this.headerView = headerView;
        this.titleView = titleView;
        this.cardView = cardView;
        this.detailView = textItemBinding;
        this.footerView = linearPairBinding;
        this.actionView = actionView;
    }

    public abstract void setClickHandler(ClickListener clickListener);

    public abstract void setSheetViewModel(ServiceOrder serviceOrder);
}
