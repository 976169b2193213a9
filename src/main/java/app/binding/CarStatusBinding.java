/*
 * Concrete binding for a car-status screen. It maps the inflated layout's views into an array by
 * index, hands 52 image views and a back button to the inherited grid binding, and wires the back
 * button's click to the bound click listener. Its state is a dirty-flag bitmask guarded by the
 * object's monitor: setViewModel and invalidateAll set bits and request a rebind, and
 * executeBindings snapshots and clears the bits before applying them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class CarStatusBinding extends IconGridBinding {
    /**
     * Reused across binding passes; only its target is swapped, so the back button keeps receiving
     * the same handler object.
     */
    public ClickHandler clickHandler;

    /**
     * Bit 0x1 marks a new view model and bit 0x2 a full invalidation; starting at -1 sets every
     * bit, so the first pass treats everything as changed.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps each view id to its slot in the array mapBindings returns; for example image_01 lands
     * in slot 5, which the constructor passes as the first image, while slots 0 and 1 are not
     * listed here and are read as the root layout and back button.
     */
    public static final SparseIntArray VIEW_IDS;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 2);
        VIEW_IDS.put(R.id.tv_car_status, 3);
        VIEW_IDS.put(R.id.layout_car, 4);
        VIEW_IDS.put(R.id.image_01, 5);
        VIEW_IDS.put(R.id.image_02, 6);
        VIEW_IDS.put(R.id.image_03, 7);
        VIEW_IDS.put(R.id.image_04, 8);
        VIEW_IDS.put(R.id.image_05, 9);
        VIEW_IDS.put(R.id.image_06, 10);
        VIEW_IDS.put(R.id.image_07, 11);
        VIEW_IDS.put(R.id.image_08, 12);
        VIEW_IDS.put(R.id.image_09, 13);
        VIEW_IDS.put(R.id.image_10, 14);
        VIEW_IDS.put(R.id.image_11, 15);
        VIEW_IDS.put(R.id.image_12, 16);
        VIEW_IDS.put(R.id.image_13, 17);
        VIEW_IDS.put(R.id.image_14, 18);
        VIEW_IDS.put(R.id.image_15, 19);
        VIEW_IDS.put(R.id.image_16, 20);
        VIEW_IDS.put(R.id.image_17, 21);
        VIEW_IDS.put(R.id.image_18, 22);
        VIEW_IDS.put(R.id.image_19, 23);
        VIEW_IDS.put(R.id.image_20, 24);
        VIEW_IDS.put(R.id.image_21, 25);
        VIEW_IDS.put(R.id.image_22, 26);
        VIEW_IDS.put(R.id.image_23, 27);
        VIEW_IDS.put(R.id.image_24, 28);
        VIEW_IDS.put(R.id.image_25, 29);
        VIEW_IDS.put(R.id.image_26, 30);
        VIEW_IDS.put(R.id.image_27, 31);
        VIEW_IDS.put(R.id.image_28, 32);
        VIEW_IDS.put(R.id.image_29, 33);
        VIEW_IDS.put(R.id.image_30, 34);
        VIEW_IDS.put(R.id.image_31, 35);
        VIEW_IDS.put(R.id.image_32, 36);
        VIEW_IDS.put(R.id.image_33, 37);
        VIEW_IDS.put(R.id.image_34, 38);
        VIEW_IDS.put(R.id.image_35, 39);
        VIEW_IDS.put(R.id.image_36, 40);
        VIEW_IDS.put(R.id.image_37, 41);
        VIEW_IDS.put(R.id.image_38, 42);
        VIEW_IDS.put(R.id.image_39, 43);
        VIEW_IDS.put(R.id.image_40, 44);
        VIEW_IDS.put(R.id.image_41, 45);
        VIEW_IDS.put(R.id.image_42, 46);
        VIEW_IDS.put(R.id.image_43, 47);
        VIEW_IDS.put(R.id.image_44, 48);
        VIEW_IDS.put(R.id.image_45, 49);
        VIEW_IDS.put(R.id.image_46, 50);
        VIEW_IDS.put(R.id.image_47, 51);
        VIEW_IDS.put(R.id.image_48, 52);
        VIEW_IDS.put(R.id.image_49, 53);
        VIEW_IDS.put(R.id.image_50, 54);
        VIEW_IDS.put(R.id.image_51, 55);
        VIEW_IDS.put(R.id.image_52, 56);
        VIEW_IDS.put(R.id.image_cell_name, 57);
    }

    public CarStatusBinding(DataBindingComponent bindingComponent, View root) {
        // The views are mapped once, then handed on to the base constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 58, null, VIEW_IDS));
    }

    /**
     * Slots 5 to 56 are passed in order as the 52 grid images and slot 1 as the back button;
     * clearing their tags removes the markers used for mapping, and tagging root with this binding
     * lets it be looked up from the view.
     */
    private CarStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageView) bindings[5], (ImageView) bindings[6], (ImageView) bindings[7], (ImageView) bindings[8], (ImageView) bindings[9], (ImageView) bindings[10], (ImageView) bindings[11], (ImageView) bindings[12], (ImageView) bindings[13], (ImageView) bindings[14], (ImageView) bindings[15], (ImageView) bindings[16], (ImageView) bindings[17], (ImageView) bindings[18], (ImageView) bindings[19], (ImageView) bindings[20], (ImageView) bindings[21], (ImageView) bindings[22], (ImageView) bindings[23], (ImageView) bindings[24], (ImageView) bindings[25], (ImageView) bindings[26], (ImageView) bindings[27], (ImageView) bindings[28], (ImageView) bindings[29], (ImageView) bindings[30], (ImageView) bindings[31], (ImageView) bindings[32], (ImageView) bindings[33], (ImageView) bindings[34], (ImageView) bindings[35], (ImageView) bindings[36], (ImageView) bindings[37], (ImageView) bindings[38], (ImageView) bindings[39], (ImageView) bindings[40], (ImageView) bindings[41], (ImageView) bindings[42], (ImageView) bindings[43], (ImageView) bindings[44], (ImageView) bindings[45], (ImageView) bindings[46], (ImageView) bindings[47], (ImageView) bindings[48], (ImageView) bindings[49], (ImageView) bindings[50], (ImageView) bindings[51], (ImageView) bindings[52], (ImageView) bindings[53], (ImageView) bindings[54], (ImageView) bindings[55], (ImageView) bindings[56], (ImageButton) bindings[1]);
        this.backButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets the full-invalidation bit so the first pass attaches the click listener.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setViewModel that lands during this
        // pass sets fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickListener viewModel = this.viewModel;
        // Either bit counts as a change: after invalidateAll the flags are 0x2 and after
        // setViewModel 0x1, and both give a nonzero result.
        long changedFlags = dirtyFlags & 0x3L;
        ClickHandler viewModelOnClickAndroidViewView;
        // With no view model the handler stays null, so the back button's listener is cleared
        // rather than left on an old target.
        if (changedFlags != 0 && viewModel != null) {
            viewModelOnClickAndroidViewView = clickHandler;
            if (viewModelOnClickAndroidViewView == null) {
                viewModelOnClickAndroidViewView = new ClickHandler();
                clickHandler = viewModelOnClickAndroidViewView;
            }
            viewModelOnClickAndroidViewView.target = viewModel;
        } else {
            viewModelOnClickAndroidViewView = null;
        }

        if (changedFlags != 0) {
            this.backButton.setOnClickListener(viewModelOnClickAndroidViewView);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, replacing any pending bits with the full-invalidation
                // bit, which executeBindings still treats as a change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id under which the view model variable is bound
        if (9 == variableId) {
            setViewModel((ClickListener) variable);
        }
        else {
            // Returning false tells the caller this id does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(ClickListener viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Announces the change under the same id setVariable accepts, then schedules a pass to
        // wire the listener.
        notifyPropertyChanged(9);
        requestRebind();
    }

    /**
     * Forwards each click to target, which executeBindings sets before attaching the handler to
     * the button.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public ClickListener target;

        @Override
        public final void onClick(View view) {
            this.target.onClick(view);
        }
    }
}
