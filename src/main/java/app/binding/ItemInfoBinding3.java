/*
 * Fills a list row with an icon, a title and a subtitle. Each value comes from a car plate when
 * the plate has it, and otherwise from the service detail record of an app session. Bit 1 marks a
 * new plate, bit 2 a new session and bit 4 a full invalidation. executeBindings turns these into
 * extra bits that say which source supplies each value, reads only the sources those bits need,
 * then sets all three views together.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class ItemInfoBinding3 extends ImageTextBinding3 {
    /**
     * Only slot 4 is found by id; slots 0 to 3 are found through binding tags.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    public long dirtyFlags;

    static {
        viewIndexMap.put(R.id.image_right, 4);
    }

    public ItemInfoBinding3(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    private ItemInfoBinding3(DataBindingComponent bindingComponent, View view, Object[] viewHolder) {
        super(bindingComponent, view, (ImageView) viewHolder[4], (ImageView) viewHolder[1], (TextView) viewHolder[3], (TextView) viewHolder[2]);
        // invalidateAll below narrows this to bit 4.
        this.dirtyFlags = -1L;
        this.rightImage.setTag(null);
        ((ConstraintLayout) viewHolder[0]).setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        vehicle.CarPlate carPlate = this.mViewModel;
        session.AppSession item = this.mItem;
        // Mask 7 matches the plate, session or invalidate bit, so either setter alone recomputes
        // every value.
        long changed = flags & 7L;
        String label;
        boolean hasType;
        boolean hasLabel;
        if (changed != 0L) {
            String type;
            if (carPlate != null) {
                label = carPlate.label;
                type = carPlate.type;
            } else {
                label = null;
                type = null;
            }
            // A plate that is present but has a null label or type still falls back to the session
            // for that value.
            hasLabel = label != null;
            hasType = type != null;
            // Extra dirty bits record whether the plate or the service detail supplies each value.
            if (changed != 0L) {
                if (hasLabel) {
                    // 0x40 means the subtitle comes from the plate label; 0x20 means it comes from
                    // the detail record's plate.
                    flags |= 0x40L;
                } else {
                    flags |= 0x20L;
                }
            }
            if ((flags & 7L) != 0L) {
                if (hasType) {
                    // With a type, 0x10 takes the icon and 0x100 the title from the plate. Without
                    // one, 8 takes the icon and 0x80 the title from the detail record.
                    flags = flags | 0x10L | 0x100L;
                } else {
                    flags = flags | 8L | 0x80L;
                }
            }
        } else {
            hasType = false;
            hasLabel = false;
            label = null;
        }
        String rangeText;
        // The plate title joins fromText plus a dash with toText.
        if ((flags & 0x100L) != 0L) {
            String fromText;
            String toText;
            if (carPlate != null) {
                fromText = carPlate.fromText;
                toText = carPlate.toText;
            } else {
                fromText = null;
                toText = null;
            }
            rangeText = androidx.activity.Texts.join(fromText + "-", toText);
        } else {
            rangeText = null;
        }
        String detailRangeText;
        String detailLabel;
        int iconResId;
        // 0xa8 is 0x80, 0x20 and 8 together, so the session is read only when at least one value
        // falls back to it. Example: a plate with a label and a null type gets 0x40, 8 and 0x80.
        // Because 0xa8 matches, the icon and title come from the detail record while the subtitle
        // stays the plate label.
        if ((flags & 0xa8L) != 0L) {
            service.ServiceInfo serviceInfo = item != null ? item.getServiceInfo() : null;
            service.ServiceInfo.DetailRecord detailRecord = serviceInfo != null ? serviceInfo.detail : null;
            if ((flags & 0x80L) != 0L) {
                String toText;
                String fromText;
                if (detailRecord != null) {
                    toText = detailRecord.model;
                    fromText = detailRecord.brand;
                } else {
                    toText = null;
                    fromText = null;
                }
                // Same shape as the plate title, with brand in place of fromText and model in
                // place of toText.
                detailRangeText = androidx.activity.Texts.join(fromText + "-", toText);
            } else {
                detailRangeText = null;
            }
            detailLabel = (flags & 0x20L) != 0L && detailRecord != null ? detailRecord.plate : null;
            if ((flags & 8L) != 0L) {
                // safeUnbox turns a missing icon value into 0, which setImageResource later
                // receives.
                iconResId = ViewDataBinding.safeUnbox(detailRecord != null ? detailRecord.vehicleIcon : null);
            } else {
                iconResId = 0;
            }
        } else {
            detailRangeText = null;
            detailLabel = null;
            iconResId = 0;
        }
        // Read only when the plate has a type; otherwise 0.
        int plateIconResId = (flags & 0x10L) != 0L && carPlate != null ? carPlate.iconResId : 0;
        long changedNow = flags & 7L;
        String subtitle;
        // Each value is chosen here. Icon and title come from the plate when its type is present,
        // otherwise from the detail record. The subtitle is the plate label when present,
        // otherwise the detail plate.
        if (changedNow != 0L) {
            if (hasType) {
                iconResId = plateIconResId;
            }
            subtitle = hasLabel ? label : detailLabel;
            if (!hasType) {
                rangeText = detailRangeText;
            }
        } else {
            iconResId = 0;
            subtitle = null;
            rangeText = null;
        }
        if (changedNow != 0L) {
            ImageView rightImage = this.rightImage;
            // The value read here is not used.
            int noFlag = app.vehicle.VehicleItemAdapter.DEFAULT_MODE;
            // All three views are set in one step, so a change to either variable refreshes the
            // whole row.
            rightImage.setImageResource(iconResId);
            adapters.TextBindingAdapter.setText(this.titleText, rangeText);
            adapters.TextBindingAdapter.setText(this.subtitleText, subtitle);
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
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Id 34 selects the plate and 32 the session; any other id returns false.
        if (34 == variableId) {
            setViewModel((vehicle.CarPlate) variable);
        } else if (32 != variableId) {
            return false;
        } else {
            setItem((session.AppSession) variable);
        }
        return true;
    }

    @Override
    public final void setItem(session.AppSession appSession) {
        this.mItem = appSession;
        synchronized (this) {
            // Bit 2 falls inside mask 7, so a new session alone recomputes every value, including
            // any that end up coming from the plate.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final void setViewModel(vehicle.CarPlate carPlate) {
        this.mViewModel = carPlate;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
}
