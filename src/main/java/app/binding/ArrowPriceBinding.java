/*
 * Binds a row showing an icon, a label and a price taken from the session's service detail, and
 * attaches one click forwarder to two of its layouts. Each setter records which input changed in
 * dirtyFlags and requests a rebind: bit 1 means a new view model, bit 2 a new callback and bit 4 a
 * full refresh. executeBindings later takes and clears the flags under the lock and updates only
 * the views whose inputs changed. The constructor ends with invalidateAll so that the first pass
 * binds every view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import app.vehicle.VehicleItemAdapter;
import paymethod.CellModel;
import com.tms.tada.R;
import service.ServiceInfo;
import session.AppSession;

public final class ArrowPriceBinding extends ItemBaseBinding {
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Ids mapped here land at slots 6 and 7 of the 8-slot array that mapBindings fills, above
        // the slots that are handed to the base class.
        viewIdMap.put(R.id.image_arrow_down, 6);
        viewIdMap.put(R.id.image_arrow, 7);
    }

    /**
     * Created once and reused, so a later callback change only replaces its handler.
     */
    public ClickForwarder clickListener;
    /**
     * Starts at -1 and is narrowed to 4 by invalidateAll in the constructor.
     */
    public long dirtyFlags;

    public ArrowPriceBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, viewIdMap));
    }

    // Takes the views mapped once by mapBindings.
    private ArrowPriceBinding(DataBindingComponent bindingComponent, View rootView, Object[] views) {
        super(bindingComponent, rootView, (ImageView) views[2], (ConstraintLayout) views[1], (ConstraintLayout) views[4], (TextView) views[3], (TextView) views[5]);
        this.dirtyFlags = -1L;
        ImageView image_arrow = (ImageView) views[7];
        ImageView image_arrow_down = (ImageView) views[6];
        // Clears the binding tags on these views, which mapBindings has already used to find them.
        this.photoView.setTag(null);
        this.container.setTag(null);
        this.footerLayout.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override // app.binding.ItemBaseBinding
    public final void setViewModel(AppSession newViewModel) {
        this.mViewModel = newViewModel;
        synchronized (this) {
            // Sets only bit 1, so the next pass redraws the icon and texts but leaves the click
            // listeners alone.
            this.dirtyFlags |= 1L;
        }
        // Id 32 is the same id that setVariable routes to this setter.
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override // app.binding.ItemBaseBinding
    public final void setCallback(ClickListener callback) {
        this.mCallback = callback;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs the flag. Bit 4 alone falls inside both masks 5 and 6, so
            // the next pass rebinds everything.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int localFieldId, Object obj, int bindingId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean setVariable(int variableId, Object obj) {
        // Any id other than 32 or 9 returns false, which tells the caller this layout has no such
        // variable.
        if (32 == variableId) {
            setViewModel((AppSession) obj);
        } else if (9 != variableId) {
            return false;
        } else {
            setCallback((ClickListener) obj);
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        String priceText;
        String itemTitle;
        int photoId = 0;
        ClickForwarder clickForwarder;
        long j;
        // Reading and clearing the flags together means a setter that runs during binding sets
        // fresh bits for the next pass, and those bits are not lost.
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String serviceText = null;
        AppSession viewModel = this.mViewModel;
        ClickListener clickHandler = this.mCallback;
        // Mask 5 covers a new view model or a full refresh. Each link of the chain may be null; in
        // that case photoId stays 0 and the title stays null.
        if ((j & 5) != 0) {
            ServiceInfo serviceModel = viewModel != null ? viewModel.getServiceInfo() : null;
            ServiceInfo.DetailRecord detailModel = serviceModel != null ? serviceModel.detail : null;
            CellModel itemModel = detailModel != null ? detailModel.cellModel : null;
            Integer currentPrice = detailModel != null ? detailModel.price : null;
            if (itemModel != null) {
                photoId = itemModel.iconRes;
                serviceText = itemModel.getLabel();
            }
            // For example, a price of 12 gives the text "$ 12".
            priceText = "$ " + currentPrice;
            itemTitle = serviceText;
        } else {
            priceText = null;
            itemTitle = null;
        }
        // With no callback the forwarder is null, so the listeners set below are cleared instead
        // of keeping an old handler.
        if ((j & 6) == 0 || clickHandler == null) {
            clickForwarder = null;
        } else {
            if (this.clickListener == null) {
                this.clickListener = new ClickForwarder();
                clickForwarder = this.clickListener;
            } else {
                clickForwarder = this.clickListener;
            }
            clickForwarder.handler = clickHandler;
        }
        if ((j & 5) != 0) {
            ImageView imageView = this.photoView;
            int i = VehicleItemAdapter.DEFAULT_MODE;
            imageView.setImageResource(photoId);
            TextBindingAdapter.setText(this.titleText, itemTitle);
            TextBindingAdapter.setText(this.subtitleText, priceText);
        }
        // Mask 6 covers a new callback or a full refresh, and both layouts share the same
        // forwarder.
        if ((j & 6) != 0) {
            this.container.setOnClickListener(clickForwarder);
            this.footerLayout.setOnClickListener(clickForwarder);
        }
    }

    public static final class ClickForwarder implements View.OnClickListener {
        public ClickListener handler;

        @Override // android.view.View.OnClickListener
        public final void onClick(View view) {
            // Calls whichever handler executeBindings set most recently.
            this.handler.onClick(view);
        }
    }
}
