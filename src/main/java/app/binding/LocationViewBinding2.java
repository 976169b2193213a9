/*
 * Binds a location screen: an address string goes into addressText, and a LocationViewActivity
 * becomes the click target of the top and bottom layouts. setAddress and setActivity each store
 * their value, set one dirty bit and request a rebind; executeBindings then applies only the parts
 * whose bits are set. One LocationClickListener is created lazily and reused, forwarding clicks to
 * whichever activity was bound last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;

import com.tms.tada.R;
import com.tms.tada.map.LocationViewActivity;

public final class LocationViewBinding2 extends LocationBinding2 {
    /**
     * Created on the first pass with a non-null activity and kept for later passes, so both
     * layouts keep the same listener object.
     */
    public LocationClickListener clickListener;
    public long dirtyFlags;
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Forwards each click to the activity that executeBindings stored in it; that field is set
     * before the listener is attached to any view.
     */
    public static final class LocationClickListener implements View.OnClickListener {
        public LocationViewActivity activity;

        public LocationClickListener() {
            super();
        }

        @Override
        public void onClick(View v) {
            this.activity.onClick(v);
        }


    }

    static {
        // Slots 4 to 8 are looked up by view id; slots 0 to 3 come from the layout's binding tags.
        // Slot 5 is passed to the superclass as its ImageView.
        LocationViewBinding2.viewIndexes.put(R.id.layout_distance, 4);
        LocationViewBinding2.viewIndexes.put(R.id.image_favorite, 5);
        LocationViewBinding2.viewIndexes.put(R.id.text_add_favorite, 6);
        LocationViewBinding2.viewIndexes.put(R.id.image_call_phone, 7);
        LocationViewBinding2.viewIndexes.put(R.id.text_call_phone, 8);
    }

    public LocationViewBinding2(DataBindingComponent component2, View root) {
        this(component2, root, ViewDataBinding.mapBindings(component2, root, 9, null, LocationViewBinding2.viewIndexes));
    }

    private LocationViewBinding2(DataBindingComponent component2, View root, Object[] views) {
        super(component2, root, (ImageView)views[5], (LinearLayout)views[2], (LinearLayout)views[3], (TextView)views[1]);
        this.dirtyFlags = -1L;
        this.topLayout.setTag(null);
        this.bottomLayout.setTag(null);
        ((ConstraintLayout)views[0]).setTag(null);
        this.addressText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        LocationClickListener listener;
        synchronized(this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String address = this.address;
        LocationViewActivity activity = this.activity;
        // Bit 1 is address, bit 2 is activity and bit 4 is invalidateAll, so each mask includes
        // the invalidate bit. After setActivity alone, flags is 2, giving activityDirty 2 and
        // addressDirty 0, so only the listeners are updated.
        long addressDirty = flags & 5L;
        long activityDirty = flags & 6L;
        // A null activity leaves listener null, so both layouts have their click listener cleared
        // rather than kept on the previous activity.
        if(activityDirty == 0L || activity == null) {
            listener = null;
        }
        else {
            listener = this.clickListener;
            if(listener == null) {
                listener = new LocationClickListener();
                this.clickListener = listener;
            }
            listener.activity = activity;
        }
        if(activityDirty != 0L) {
            this.topLayout.setOnClickListener(listener);
            this.bottomLayout.setOnClickListener(listener);
        }
        if(addressDirty != 0L) {
            TextBindingAdapter.setText(this.addressText, address);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 is in both masks in executeBindings, so the next pass rewrites the address and
            // both click listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        if(14 == variableId) {
            this.setAddress(((String)value));
            return true;
        }
        if(2 == variableId) {
            this.setActivity(((LocationViewActivity)value));
            return true;
        }
        return false;
    }

    @Override
    public void setActivity(LocationViewActivity activity) {
        this.activity = activity;
        synchronized(this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(2);
        this.requestRebind();
    }

    @Override
    public void setAddress(String address) {
        this.address = address;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        this.requestRebind();
    }
}
