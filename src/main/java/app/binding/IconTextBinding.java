/*
 * Binds a two-text list row to a Place. setVariable stores the item and marks bit 1, and
 * invalidateAll marks bit 2. When either bit is set, executeBindings copies the place's address
 * into titleText and its name into subtitleText.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.model.Place;
import com.tms.tada.R;

public final class IconTextBinding extends TwoTextBinding {

    /**
     * Slot 3 of the 4-slot mapBindings array holds the untagged icon view; slots 0 to 2 are tagged
     * views.
     */
    public static final SparseIntArray viewIdMap;
    public long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.image_icon, 3);
    }

    public IconTextBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, null, IconTextBinding.viewIdMap));
    }

    private IconTextBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slot 2 becomes titleText and slot 1 becomes subtitleText, so the slot order is the
        // reverse of the field order.
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        this.pendingFlags = -1;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        // Only variable id 24 is accepted. The cast throws ClassCastException if the value is a
        // non-null object that is not a Place.
        if (24 == variableId) {
            this.item = (Place) variable;
            synchronized (this) {
                this.pendingFlags |= 1;
            }
            this.notifyPropertyChanged(24);
            this.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        final Place item = (Place) this.item;
        String address = null;
        String placeName = null;
        // With a null item, both strings stay null but are still passed to the adapter, so the
        // row's texts are set from null rather than kept.
        if ((_flags & 0x3) != 0x0L && item != null) {
            address = item.getAddress();
            placeName = item.getPlaceName();
        }
        if ((_flags & 0x3) != 0x0L) {
            TextBindingAdapter.setText(this.titleText, address);
            TextBindingAdapter.setText(this.subtitleText, placeName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * This binding registers no observable fields, so there is no field change to handle.
     */
    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object mObservable, final int n) {
        return false;
    }
}
