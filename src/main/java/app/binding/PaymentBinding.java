/*
 * Binds a payment screen with four included layouts: a vehicle item, a price item and a price
 * total under one container, and a receipt item. A click handler is wrapped in a reused listener
 * and attached to both the button and the container; the presenter goes to footer and the model to
 * receiptItem. The setters mark bits 0x8 (model), 0x10 (presenter) and 0x20 (handler). Changes
 * reported from local fields 0 to 2 mark 0x1, 0x2 and 0x4, and invalidateAll sets 0x40.
 * executeBindings takes a snapshot of these bits, clears them, applies the matching updates, then
 * runs all four included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;
import invoice.PaymentViewModel;
import session.AppSession;

import com.tms.tada.R;

public final class PaymentBinding extends MultiButtonBinding {

    /**
     * Twelve slots: the include under slot 1 fills slot 5, the one under slot 2 fills slots 6 and
     * 7, the one under slot 3 fills slot 8, and slots 9 to 11 hold views that have ids only.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray VIEWS_WITH_IDS;
    public PaymentClickListener handlerListener;
    public long mDirtyFlags = -1L;
    /**
     * Set from slot 8 in the constructor and given the model in executeBindings.
     */
    public final TextPairBinding2 receiptItem;

    static {
        INCLUDES.setIncludes(1, new String[]{"item_vehicle"}, new int[]{5}, new int[]{R.layout.item_vehicle});
        INCLUDES.setIncludes(2, new String[]{"item_price_item", "item_price_total"}, new int[]{6, 7}, new int[]{R.layout.item_price_item, R.layout.item_price_total});
        INCLUDES.setIncludes(3, new String[]{"item_receipt"}, new int[]{8}, new int[]{R.layout.item_receipt});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_bar, 9);
        VIEWS_WITH_IDS.put(R.id.scroll_view, 10);
        VIEWS_WITH_IDS.put(R.id.layout_payment, 11);
    }

    public PaymentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    private PaymentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (Button) bindings[4], (TripleTextBinding) bindings[6],
                (LinearLayout) bindings[3], (ImageTextBinding3) bindings[5], (LinearLayout) bindings[2],
                (SimpleTextBinding) bindings[7]);

        this.button.setTag(null);

        // Linking each included binding to this one routes its rebind requests through the parent.
        if (this.header != null)
            this.header.mContainingBinding = this;

        this.container.setTag(null);

        if (this.footer != null)
            this.footer.mContainingBinding = this;

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);

        this.receiptItem = ((TextPairBinding2) bindings[8]);
        if (this.receiptItem != null)
            this.receiptItem.mContainingBinding = this;

        this.layout.setTag(null);

        if (this.footerLayout != null)
            this.footerLayout.mContainingBinding = this;

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PaymentViewModel model = this.model;
        AppSession presenter = this.presenter;
        ClickListener handler = this.handler;

        // Each mask pairs one variable bit with the full-rebind bit 0x40. The field-change bits
        // 0x1, 0x2 and 0x4 fall in none of the masks, so such a change only reruns the included
        // bindings at the end.
        long bindingFlag8 = 0x48L & dirtyFlags; // model
        long bindingFlag16 = 0x50L & dirtyFlags; // presenter
        long bindingFlag32 = 0x60L & dirtyFlags; // handler

        PaymentClickListener paymentHandler;
        // Without a handler, both click targets are cleared together.
        if (bindingFlag32 != 0 && handler != null) {

            paymentHandler = this.handlerListener;
            if (paymentHandler == null) {
                paymentHandler = new PaymentClickListener();
                this.handlerListener = paymentHandler;
            }
            paymentHandler.handler = handler;
        } else {
            paymentHandler = null;
        }

        if (bindingFlag32 != 0) {
            // handler
            this.button.setOnClickListener(paymentHandler);
            // The container shares the button's listener; the view passed to onClick is the one
            // that was tapped.
            this.container.setOnClickListener(paymentHandler);
        }
        if (bindingFlag16 != 0) {
            // presenter
            this.footer.setItem(presenter);
        }
        // Example: setModel alone leaves a snapshot of 0x8; 0x48 & 0x8 is non-zero while 0x50 and
        // 0x60 give zero, so only receiptItem is updated before the includes run.
        if (bindingFlag8 != 0) {
            // model
            this.receiptItem.setItem(model);
        }
        // The included bindings run after their variables are set, so they bind the new presenter
        // and model.
        this.footer.executeBindingsInternal();
        this.header.executeBindingsInternal();
        this.footerLayout.executeBindingsInternal();
        this.receiptItem.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // local field 0: price item, 1: vehicle item, 2: price total; field id 0 stands for all properties
        switch (localFieldId) {

            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1: return onChangeVehicleItem(fieldId);
            case 2: return onChangePriceTotal(fieldId);
            default: return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            // Checks this binding's own bits first, then each included binding; a pending change
            // anywhere returns true.
            if ((this.mDirtyFlags != 0))
                return true;
        }

        if ((this.footer.hasPendingBindings()))
            return true;

        if ((this.header.hasPendingBindings()))
            return true;

        if ((this.footerLayout.hasPendingBindings()))
            return true;

        if ((this.receiptItem.hasPendingBindings()))
            return true;

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x40L;
        }

        // Invalidating the includes too makes the next pass rebind the whole tree, not just this
        // layout's own views.
        this.footer.invalidateAll();
        this.header.invalidateAll();
        this.footerLayout.invalidateAll();
        this.receiptItem.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Ids 28, 32 and 9 are handled; any other id returns false.
        boolean result = true;
        switch (variableId) {

            case 28:
                setModel((PaymentViewModel) value);

                break;
            case 32:
                setPresenter((AppSession) value);

                break;
            case 9:
                setHandler((ClickListener) value);

                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final void setHandler(ClickListener value) {

        this.handler = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setModel(PaymentViewModel value) {

        this.model = value;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(28);
        requestRebind();
    }

    @Override
    public final void setPresenter(AppSession value) {

        this.presenter = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    /**
     * Only a whole-object change (fieldId 0) marks bit 0x2; any other fieldId returns false, so no
     * rebind follows.
     */
    public final boolean onChangeVehicleItem(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePriceTotal(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    /**
     * Held in handlerListener and reused; only its handler is swapped on each handler rebind.
     */
    public static final class PaymentClickListener implements View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(View view) {
            this.handler.onClick(view);
        }
    }
}
