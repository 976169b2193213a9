/*
 * Binds a combo-info screen. It maps the inflated view tree into fields, holds three variables (a
 * CarPlate, a ComboDetail and the ComboInfoActivity) and pushes them into its views and three
 * included child bindings. Each setter records a dirty bit and requests a rebind; executeBindings
 * later snapshots and clears the bits and updates only the views whose mask matches. The
 * activity's canRemove observable is watched, so a change to it swaps which of two buttons is
 * shown without any setter call. Child bindings are invalidated, polled and executed together with
 * this one, so the whole screen rebinds in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.combo.ComboInfoActivity;

import offer.ComboDetail;
import vehicle.CarPlate;

public final class ComboInfoBinding4 extends ComboInfoBinding3 {
    /**
     * Maps each layout index that holds an include to the included layout's name, its binding slot
     * and its layout resource; for example index 3 includes item_vehicle, whose binding lands in
     * slot 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * Views found by resource id instead of by binding tag, each mapped to its slot in the
     * bindings array, here slots 10 to 14.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Click listener cached across rebinds, created on the first pass that has an activity.
     */
    public ActivityClickHandler clickHandler;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(15);
        INCLUDES.setIncludes(2, new String[] { "item_combo_name" }, new int[] { 9 }, new int[] { R.layout.item_combo_name });
        INCLUDES.setIncludes(3, new String[] { "item_vehicle" }, new int[] { 7 }, new int[] { R.layout.item_vehicle });
        INCLUDES.setIncludes(4, new String[] { "item_coupon_available" }, new int[] { 8 }, new int[] { R.layout.item_coupon_available });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.title_bar, 10);
        VIEW_IDS.put(R.id.scroll_view, 11);
        VIEW_IDS.put(R.id.text_label_vehicle, 12);
        VIEW_IDS.put(R.id.text_label_coupon, 13);
        VIEW_IDS.put(R.id.text_label_combo, 14);
    }
    public final TitleBinding2 itemCoupon;
    public final ImageTextBinding3 itemVehicle;

    public ComboInfoBinding4(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // mapBindings walks the root and returns an array of 15 slots laid out as INCLUDES and
        // VIEW_IDS describe, which the private constructor then unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS));
    }
    private ComboInfoBinding4(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[1]
            , (app.binding.ComboInfoBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // views without a field are still type-checked
        ScrollView scrollView = (ScrollView) bindings[11];
        TextView comboLabel = (TextView) bindings[14];
        TextView couponLabel = (TextView) bindings[13];
        TextView vehicleLabel = (TextView) bindings[12];
        ConstraintLayout titleBar = (ConstraintLayout) bindings[10];
        // Clears the binding tags that mapBindings matched on, so these views' tags are free
        // again.
        this.cancelButton.setTag(null);
        this.confirmButton.setTag(null);
        this.closeButton.setTag(null);
        if (this.priceView != null) {
            // Linking the child to this binding routes its rebind requests through this one, so
            // both bind in the same pass.
            this.priceView.mContainingBinding = this;
        }
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        this.itemVehicle = (app.binding.ImageTextBinding3) bindings[7];
        if (this.itemVehicle != null) {
            this.itemVehicle.mContainingBinding = this;
        }
        this.itemCoupon = (app.binding.TitleBinding2) bindings[8];
        if (this.itemCoupon != null) {
            this.itemCoupon.mContainingBinding = this;
        }
        // Registers this binding on the root view so it can be looked up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the catch-all bit: every mask tested in executeBindings includes it, so
                // all views and children are rebound.
                mDirtyFlags = 0x20L;
        }
        // Children are invalidated separately because they keep their own dirty flags.
        itemVehicle.invalidateAll();
        itemCoupon.invalidateAll();
        this.priceView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any included binding counts as pending here, because executeBindings
        // runs the children.
        if (itemVehicle.hasPendingBindings()) {
            return true;
        }
        if (itemCoupon.hasPendingBindings()) {
            return true;
        }
        if (this.priceView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        // Returns false for an unknown variable id so the caller knows this binding does not take
        // it.
        boolean variableSet = true;
            if (34 == variableId) {
                setViewModel((CarPlate) variable);
            }
            else if (20 == variableId) {
                setDetail((ComboDetail) variable);
            }
            else if (2 == variableId) {
                setActivity((ComboInfoActivity) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setViewModel(@androidx.annotation.Nullable CarPlate ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects only the vehicle child in executeBindings, through mask 0x24.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding itself, separate from the view update that
        // requestRebind schedules.
        notifyPropertyChanged(34);
        super.requestRebind();
    }
    @Override
    public void setDetail(@androidx.annotation.Nullable ComboDetail Detail) {
        this.detail = Detail;
        synchronized(this) {
            // Bit 0x8 selects only the coupon child, through mask 0x28.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setActivity(@androidx.annotation.Nullable ComboInfoActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            // Bit 0x10 rewires the click listeners and re-reads canRemove, through masks 0x30 and
            // 0x32.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is the included combo binding and 1 is the activity's canRemove field; any
        // other id is ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ObservableField canRemoveField = (ObservableField) object;
            // Delegates so that bit 0x2 is set only when the field as a whole (fieldId 0) changed.
            return onChangeActivityCanRemove(fieldId);
        }
        app.binding.ComboInfoBinding comboBinding = (app.binding.ComboInfoBinding) object;
        // Only a change of the whole object (fieldId 0) marks the binding dirty; property-level
        // changes return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Sets bit 0x2 for a whole-field change, which makes executeBindings re-read canRemove and
     * redo both button visibilities.
     */
    public boolean onChangeActivityCanRemove(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int activityClickGone = 0;
        int coupleViewGone = 0;
        ActivityClickHandler activityOnClick = null;

        synchronized(this) {
            // Flags are snapshotted and cleared under the lock, so a setter called while binding
            // runs sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CarPlate viewModel = this.viewModel;
        ComboDetail detail = this.detail;
        ComboInfoActivity activity = this.activity;
        boolean canRemove = false;

        // 0x32 covers a canRemove change, a new activity or a full invalidate.
        if ((dirtyFlags & 0x32L) != 0) {
            // The listener is rebuilt only when the activity changed; with a null activity
            // activityOnClick stays null and the listeners set below are cleared.
            if (((dirtyFlags & 0x30L) != 0) && (activity != null)) {
                // the listener object is cached and only its target changes
                if (this.clickHandler == null) {
                    this.clickHandler = new ActivityClickHandler();
                }
                activityOnClick = this.clickHandler;
                // Swapping the target keeps the same listener instance on all five views.
                activityOnClick.value = activity;
            }

            ObservableField activityCanRemove = null;
            if (activity != null) {
                // read activity.canRemove
                activityCanRemove = activity.canRemove;
            }
            // Watches the field as local id 1 so its later changes reach onFieldChange; passing
            // null drops the previous watch.
            updateRegistration(1, activityCanRemove);
            // safeUnbox turns a null value, or a missing field, into false.
            canRemove = ViewDataBinding.safeUnbox(activityCanRemove != null ? (Boolean) activityCanRemove.get() : null);
        if((dirtyFlags & 0x32L) != 0) {
            if(canRemove) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
        }
            // Example: canRemove true gives confirmButton GONE and cancelButton VISIBLE; false,
            // including a null activity, gives the reverse.
            activityClickGone = ((canRemove) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            coupleViewGone = ((canRemove) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // One cached listener serves all five views, each forwarding to activity.onClick with
            // the clicked view.
            cancelButton.setOnClickListener(activityOnClick);
            confirmButton.setOnClickListener(activityOnClick);
            closeButton.setOnClickListener(activityOnClick);
            this.priceView.setActivity(activity);
            this.leftContainer.setOnClickListener(activityOnClick);
            this.rightContainer.setOnClickListener(activityOnClick);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.cancelButton.setVisibility(coupleViewGone);
            this.confirmButton.setVisibility(activityClickGone);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            // A new CarPlate reaches only the vehicle child; with dirtyFlags 0x4 every other block
            // is skipped.
            this.itemVehicle.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.itemCoupon.setItem(detail);
        }
        // Children run their pending bindings now, after their variables were set above, so they
        // show the new values in this same pass.
        this.itemVehicle.executeBindingsInternal();
        this.itemCoupon.executeBindingsInternal();
        this.priceView.executeBindingsInternal();
    }
    // Listener Stub Implementations
    public static final class ActivityClickHandler implements android.view.View.OnClickListener{
        /**
         * Target replaced on each rebind; onClick dereferences it, and the handler is attached
         * only while the activity is non-null.
         */
        public ComboInfoActivity value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeCombo
        flag 1 (0x2L): activity.canRemove
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): detail
        flag 4 (0x10L): activity
        flag 5 (0x20L): null
    flag mapping end*/
}
