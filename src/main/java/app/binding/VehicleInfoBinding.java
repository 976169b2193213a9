/*
 * Binds a CarPlate and a ClickListener to a bar with two image buttons and a title text. The
 * plate's number becomes the title, and both buttons share one click listener that forwards to the
 * view model. Each setter marks its own dirty bit, 0x1 for the plate and 0x2 for the view model,
 * so executeBindings updates only the part whose input changed; invalidateAll sets 0x4, which
 * covers both.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import vehicle.CarPlate;
import com.tms.tada.R;

public final class VehicleInfoBinding extends ButtonPairBinding  {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 5 is also the container handed to the superclass. Slots 1 to 3 are the two buttons
        // and the title text cast in the private constructor.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.vehicle_info_container, 5);
    }

    public VehicleInfoClickListener mViewModelOnClickListener;
    /**
     * Starts at -1 so the binding reports pending work until the constructor's invalidateAll sets
     * 0x4.
     */
    public long mDirtyFlags = -1L;

    public VehicleInfoBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    6,
                    null,
                    sViewsWithIds));
    }

    private VehicleInfoBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ImageButton) bindings[1],
                (ImageButton) bindings[3],
                (TextView) bindings[2],
                (ConstraintLayout) bindings[5]);
        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 34 sets the plate and 9 the view model; other ids return false.
        if (34 == variableId) {
            setItemModel((CarPlate) variable);
        }
        else if (9 == variableId) {
            setViewModel((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public final void setItemModel(CarPlate ItemModel) {
        this.itemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarPlate itemModel = this.itemModel;
        ClickListener viewModel = this.viewModel;
        VehicleInfoClickListener viewModelOnClickListener = null;

        // read itemModel.number
        String itemModelNumber = ((dirtyFlags & 0x5L) != 0 && itemModel != null) ? itemModel.number : null;
        // 0x6 is view model or invalidate all. Example: if only setItemModel ran, the bits are
        // 0x1, and 0x1 & 0x6 is 0, so the buttons keep their listener and only the title is
        // rewritten.
        if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
            viewModelOnClickListener = mViewModelOnClickListener;
            if (viewModelOnClickListener == null) {
                viewModelOnClickListener = new VehicleInfoClickListener();
                mViewModelOnClickListener = viewModelOnClickListener;
            }
            viewModelOnClickListener.value = viewModel;
        }
        // A null view model clears both buttons' listener, so value is never null while the
        // listener is attached.
        if ((dirtyFlags & 0x6L) != 0) {
            this.firstButton.setOnClickListener(viewModelOnClickListener);
            this.secondButton.setOnClickListener(viewModelOnClickListener);
        }
        // 0x5 is plate or invalidate all. A null plate leaves the number null, and the title is
        // then written with null.
        if ((dirtyFlags & 0x5L) != 0) {
            TextBindingAdapter.setText(this.titleText, itemModelNumber);
        }
    }
    // Listener Stub Implementations
    public final static class VehicleInfoClickListener implements View.OnClickListener{
        public ClickListener value;
        @Override
        public final void onClick(View arg0) {
            // Both buttons forward here, with the clicked View as the only argument.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
