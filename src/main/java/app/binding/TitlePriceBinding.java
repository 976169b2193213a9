/*
 * Shows a service order's payment in two text views: the payment method in firstText and the
 * amount, prefixed with "$ ", in secondText. setViewModel, reached through setVariable id 6,
 * stores the order, sets bit 1 and asks for a rebind, while invalidateAll sets bit 2.
 * executeBindings clears the bits and rewrites both texts when either was set. No fields are
 * observed, so changes inside an order that is already set appear only after it is set again or
 * the binding is invalidated.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import app.order2.ServiceOrder;
import adapters.TextBindingAdapter;

public final class TitlePriceBinding extends LocationItemBinding {
    /**
     * Holds only the title view at index 3; indices 1 and 2 are the two text views passed to the
     * super constructor.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public long dirtyFlags;

    public TitlePriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Collects 4 views: the root, the two bound text views and the title view.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, null, viewIdMap));
    }

    // Receives the mapped views so they can be handed to the super constructor.
    private TitlePriceBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (TextView) bindings[1], (TextView) bindings[2]);
        // All bits are set until invalidateAll below replaces the value with bit 2.
        this.dirtyFlags = -1L;
        TextView titleView = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean handled;
        // Id 6 is the only variable accepted; anything else returns false and is not stored.
        if (6 == variableId) {
            this.setViewModel((ServiceOrder) value);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setViewModel(ServiceOrder viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 1 marks a new order, set under the lock shared with executeBindings.
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(6);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            // Reading and clearing together means an order set during this pass leaves bit 1 for
            // another pass.
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ServiceOrder order = this.viewModel;
        String payBy = null;
        Object amount = null;
        // Bit 1 or bit 2 means both texts must be recomputed.
        long changed = flags & 3L;
        String price;
        if (changed != 0L) {
            ServiceOrder.PaymentInfo payment;
            if (order != null) {
                payment = order.getPay();
            } else {
                payment = null;
            }

            // When the order or its payment is missing, payBy stays null and firstText receives
            // null.
            if (payment != null) {
                amount = payment.getAmount();
                payBy = payment.getPayBy();
            } else {
                payBy = null;
            }

            // Example: an amount of 12 becomes "$ 12"; the Object is turned into text by string
            // concatenation.
            price = "$ " + amount;
        } else {
            price = null;
        }

        // Both views are written in the same pass, so method and price always come from the same
        // order.
        if (changed != 0L) {
            TextBindingAdapter.setText(this.firstText, payBy);
            TextBindingAdapter.setText(this.secondText, price);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2 passes the 3 mask, forcing a full rewrite on the next pass.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so field changes never trigger a rebind.
        return false;
    }

    static {
        viewIdMap.put(R.id.text_title, 3);
    }
}
