/*
 * Binds a vehicle type list screen's add button to a click handler, and exposes the list view
 * under a second field. setViewModel stores the handler and sets bit 1, and invalidateAll sets bit
 * 2; both request a rebind. executeBindings copies and clears the bits under the lock. It then
 * attaches a reused wrapper to the add button, or clears the button's listener when the handler is
 * null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class VehicleTypeBinding extends ListButtonBinding {
    /**
     * Slots 2 to 7 come from these ids. Slot 0 is the root and slot 1 the add button, both found
     * through binding tags.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.title_bar, 2);
        viewIndexMap.put(R.id.tv_new_vehicle, 3);
        viewIndexMap.put(R.id.text_add_vehicle, 4);
        viewIndexMap.put(R.id.layout_container, 5);
        viewIndexMap.put(R.id.lv_vehicle_type, 6);
        viewIndexMap.put(R.id.vehicle_container, 7);
    }

    public ClickListener listener;
    public long dirtyFlags;
    /** The vehicle type list, hidden while a vehicle form is open. */
    public final View vehicleTypeLayout;

    public VehicleTypeBinding(DataBindingComponent bindingComponent, View view) {
        // Eight slots, one more than the highest index 7.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, null, viewIndexMap));
    }

    private VehicleTypeBinding(DataBindingComponent bindingComponent, View view, Object[] viewHolder) {
        // This parent takes the view first and the component last. Slot 6, the list view, is found
        // by id.
        super(view, (ImageButton) viewHolder[1], (ListView) viewHolder[6], bindingComponent);
        this.dirtyFlags = -1L;
        // Both fields refer to the same list view object, so a change made through one is seen
        // through the other.
        this.vehicleTypeLayout = this.listView;
        this.addButton.setTag(null);
        ((ConstraintLayout) viewHolder[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ClickListener clickListener = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        app.location.ClickListener clickHandler = this.mViewModel;
        // Mask 3 matches a new handler or a full invalidation.
        if ((flags & 3) != 0 && clickHandler != null) {
            if (this.listener == null) {
                this.listener = new ClickListener();
            }
            clickListener = this.listener;
            clickListener.clickHandler = clickHandler;
        }
        if ((flags & 3) != 0) {
            // A null handler leaves clickListener null and removes any earlier listener.
            this.addButton.setOnClickListener(clickListener);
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
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 9 is handled; other ids return false.
        if (9 == variableId) {
            setViewModel((app.location.ClickListener) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(app.location.ClickListener clickHandler) {
        this.mViewModel = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener clickHandler;

        @Override
        public final void onClick(View view) {
            this.clickHandler.onClick(view);
        }
    }
}
