/*
 * Binds a CarVehicle and a ClickListener to a card with four texts and an action button.
 * setViewModel sets dirty bit 0x1, setClickHandler sets 0x2 and invalidateAll sets 0x4, and each
 * requests a rebind. executeBindings rewrites the title, subtitle, price and date texts when bit
 * 0x1 or 0x4 is set. It rebuilds the button's click forwarder when bit 0x2 or 0x4 is set, so a
 * change to one value leaves the views tied to the other untouched. Each access to mDirtyFlags
 * inside these methods is synchronized on this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import vehicle.CarVehicle;
import app.location.ClickListener;
import com.tms.tada.R;

public final class VehicleInfoBinding2 extends SummaryBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Views found only by id fill slots 6 to 11 of the twelve-slot array; the constructor
        // keeps none of them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_type_title, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_brand_title, 8);
        sViewsWithIds.put(R.id.tv_model_title, 9);
        sViewsWithIds.put(R.id.tv_driver_title, 10);
        sViewsWithIds.put(R.id.tv_color_title, 11);
    }

    /**
     * Cached click forwarder, created the first time a non-null handler is bound and then reused
     * with only its value swapped.
     */
    public VehicleInfoBinding2.ClickHandlerAdapter mClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull;

    public VehicleInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills twelve slots from the layout under root; the private constructor casts
        // slots 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private VehicleInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Button) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // Tags are cleared on the button, the root layout and the four texts once mapping has used
        // them.
        this.actionButton.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        // Registering under R.id.dataBinding lets the library find this binding from the root;
        // invalidateAll then schedules the first full pass.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside both masks, 0x5 and 0x6, so the next pass rewrites the texts and
                // the listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 4 takes a CarVehicle and id 9 a ClickListener; any other id returns false, and an
        // object of the wrong type fails its cast.
        if (4 == variableId) {
            setViewModel((CarVehicle) variable);
        }
        else if (9 == variableId) {
            setClickHandler((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(CarVehicle ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is inside mask 0x5 only, so the next pass rewrites the four texts but not
            // the listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }

    @Override
    public final void setClickHandler(ClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x2 is inside mask 0x6 only, so the next pass rebuilds the listener and leaves
            // the texts as they are.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a setter call made during the pass
        // from being lost; its bits trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        VehicleInfoBinding2.ClickHandlerAdapter ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull = null;
        java.lang.String ViewModelDate = null;
        java.lang.String ViewModelPrice = null;
        java.lang.String ViewModelTitle = null;
        java.lang.String ViewModelSubtitle = null;
        ClickListener ClickHandler = this.clickHandler;
        CarVehicle ViewModel = this.viewModel;

        // A null view model leaves all four strings null, and those nulls are still passed to
        // TextBindingAdapter.setText below.
        if ((dirtyFlags & 0x5L) != 0) {
            if (ViewModel != null) {
                // read viewModel.date
                ViewModelDate = ViewModel.date;
                // read viewModel.price
                ViewModelPrice = ViewModel.price;
                // read viewModel.title
                ViewModelTitle = ViewModel.title;
                // read viewModel.subtitle
                ViewModelSubtitle = ViewModel.subtitle;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Example: with a null handler the forwarder variable stays null and the button's
                // listener is cleared; with a handler, the cached forwarder gets it and is
                // attached again.
                if (ClickHandler != null) {
                    // the click adapter is created once and reused
                    ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull = mClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull;
                    if (ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull == null) {
                        ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull = new VehicleInfoBinding2.ClickHandlerAdapter();
                        mClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull = ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull;
                    }
                    ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull.value = ClickHandler;
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.actionButton.setOnClickListener(ClickHandlerMClickListenerAndroidViewViewOnClickAndroidWidgetButtonActionButtonAndroidViewDataBindingNull);
        }
        // Example: after only setClickHandler the flags are 0x2, and 0x2 & 0x5 is zero, so this
        // block is skipped and the texts keep their values.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.titleText, ViewModelTitle);
            TextBindingAdapter.setText(this.subtitleText, ViewModelSubtitle);
            TextBindingAdapter.setText(this.priceText, ViewModelPrice);
            TextBindingAdapter.setText(this.dateText, ViewModelDate);
        }
    }

    /**
     * Forwards each click to the ClickListener in value; value is set to a non-null handler before
     * the forwarder is attached to the button.
     */
    public static final class ClickHandlerAdapter implements View.OnClickListener {
        public ClickListener value;
        @Override
        public final void onClick(View arg0) { 
            this.value.onClick(arg0); 
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x4 before the
     * first pass.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
