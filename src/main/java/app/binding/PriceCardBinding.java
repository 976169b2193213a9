/*
 * Fills a price card from an AppSession and attaches a ClickListener to both halves of the card.
 * Each setter stores its input, ORs a bit into dirtyFlags and requests a rebind. executeBindings
 * then takes those bits and updates only the views they cover. The payment cell supplies the icon
 * and name, and the TMS price supplies the subtitle. A reused ClickHandler adapts the presenter to
 * View.OnClickListener.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tms.tada.R;
import com.tms.tada.service.object.TmsPrice;

import paymethod.CellModel;
import app.location.ClickListener;
import session.AppSession;

public final class PriceCardBinding extends ProfileCardBinding {
    
    /**
     * Maps two extra layout ids to binding slots 6 and 7 so mapBindings resolves them; those slots
     * are never handed to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Created on the first non-null presenter and then reused; each later rebind only swaps its
     * handler.
     */
    public ClickHandler clickHandler;
    /**
     * Guarded by synchronized(this). Bits 3 (0x8) and 4 (0x10) are only ever set on the local copy
     * inside executeBindings, where they record whether the dollar label or the loading text is
     * used.
     */
    public long dirtyFlags;

    public PriceCardBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, PriceCardBinding.viewIds));
    }

    private PriceCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageView) bindings[2], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[5]);
        // All bits start set; invalidateAll then narrows this to the full-rebind bit 4 and
        // schedules the first pass.
        this.dirtyFlags = -1L;
        this.imageView.setTag(null);
        this.leftCard.setTag(null);
        this.rightCard.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    static {
        PriceCardBinding.viewIds.put(R.id.image_arrow_down, 6);
        PriceCardBinding.viewIds.put(R.id.image_arrow, 7);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a setter that runs during this pass
        // leaves a fresh bit for the next rebind instead of losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final AppSession dataModel = this.dataModel;
        final ClickListener presenter = this.presenter;
        boolean priceMissing = false;
        String priceText = null;
        // bit 0: data model changed, bit 1: presenter changed, bit 2: full rebind
        final long dataModelDirty = dirtyFlags & 0x5L;
        Integer price;
        int iconRes;
        String name;
        if (dataModelDirty != 0x0L) {
            TmsPrice tmsPrice;
            CellModel cell;
            // A null session, price or payment cell leaves name null, icon 0 and price null rather
            // than failing.
            if (dataModel != null) {
                tmsPrice = dataModel.getTmsPrice();
                cell = dataModel.getPayment();
            }
            else {
                cell = null;
                tmsPrice = null;
            }
            if (tmsPrice != null) {
                price = tmsPrice.getPrice();
            }
            else {
                price = null;
            }
            if (cell != null) {
                iconRes = cell.iconRes;
                name = cell.getName();
            }
            else {
                name = null;
                iconRes = 0;
            }
            // Example: if getPrice() returns null, priceMissing is set and so is 0x10; if it
            // returns 120, 0x8 is set instead.
            if (price == null) {
                priceMissing = true;
            }
            if (dataModelDirty != 0x0L) {
                if (priceMissing) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            name = null;
            price = null;
            iconRes = 0;
        }
        final long presenterDirty = 0x6L & dirtyFlags;
        ClickHandler clickHandler;
        // A null presenter leaves clickHandler null, which clears both card click listeners below.
        if (presenterDirty != 0x0L && presenter != null) {
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickHandler = clickHandler;
            }
            clickHandler.handler = presenter;
        }
        else {
            clickHandler = null;
        }
        // Built only when 0x8 was set, so price is non-null here; a price of 120 yields "$ 120".
        final String priceLabel = (0x8L & dirtyFlags) != 0x0L ? "$ " + price : null;
        final long textDirty = dirtyFlags & 0x5L;
        if (textDirty != 0x0L) {
            priceText = priceMissing ? this.subtitleView.getResources().getString(R.string.price_loading) : priceLabel;
        }
        if (textDirty != 0x0L) {
            this.imageView.setImageResource(iconRes);
            TextViewBindingAdapter.setText(this.titleView, name);
            TextViewBindingAdapter.setText(this.subtitleView, priceText);
        }
        if (presenterDirty != 0x0L) {
            this.leftCard.setOnClickListener(clickHandler);
            this.rightCard.setOnClickListener(clickHandler);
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
            // Sets only the full-rebind bit, which both the 0x5 data mask and the 0x6 presenter
            // mask include, so the next pass redoes everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 32 is the data model and 9 is the presenter; any other id returns false.
        if (32 == n) {
            this.setDataModel((AppSession) o);
        }
        else {
            if (9 != n) {
                return false;
            }
            this.setPresenter((ClickListener) o);
        }
        return true;
    }
    
    @Override
    public final void setDataModel(final AppSession appSession) {
        this.dataModel = appSession;
        synchronized (this) {
            // Bit 0x1 alone refreshes the icon, name and price text but leaves the click listeners
            // untouched.
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(32);
        this.requestRebind();
    }
    
    @Override
    public final void setPresenter(final ClickListener clickListener) {
        this.presenter = clickListener;
        synchronized (this) {
            // Bit 0x2 alone reattaches the click listeners only.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /**
     * Adapts the ClickListener to View.OnClickListener; handler is assigned before the instance is
     * attached to any view.
     */
    public static final class ClickHandler implements View.OnClickListener
    {
        public ClickListener handler;
        
        @Override
        public final void onClick(final View view) {
            this.handler.onClick(view);
        }
    }
}
