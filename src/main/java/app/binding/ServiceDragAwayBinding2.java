/*
 * Binds a screen's two buttons and four included item layouts to a ServiceDragAwayActivity and a
 * RadioGroupListener view model. setActivity sets dirty bit 0x20 and setViewModel sets 0x40.
 * executeBindings builds one click listener that forwards both buttons' clicks to the activity and
 * pushes the view model into all four included bindings. It also shows or hides the gasolineItem
 * root from the activity's accidentFlag, an ObservableField registered under local id 2: a change
 * to it reaches onFieldChange, sets 0x4 and reruns only the visibility step. The included bindings
 * are invalidated, checked for pending work and executed alongside this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;
import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;

public final class ServiceDragAwayBinding2 extends ServiceDragAwayBinding {

    /**
     * Twelve slots: the four included layouts sit inside the view at slot 2 and fill slots 4 to 7
     * in the order listed.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(12);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes
                .setIncludes(
                    2,
                    new String[] {
                        "item_ask_tire_status",
                        "item_ask_accident_confirm",
                        "item_ask_accident_report",
                        "item_ask_block"
                    },
                    new int[] {
                        4,
                        5,
                        6,
                        7
                    },
                    new int[] {
                        R.layout.item_ask_tire_status,
                        R.layout.item_ask_accident_confirm,
                        R.layout.item_ask_accident_report,
                        R.layout.item_ask_block
                    });
        // Slots 8 to 11 are looked up only by id. Slots 1 and 3 are the ImageButton and Button
        // cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.text_service_title, 9);
        sViewsWithIds.put(R.id.text_drag_away_title, 10);
        sViewsWithIds.put(R.id.scroll_container, 11);
    }

    /**
     * Created on the first pass that has an activity and reused after that; later passes only swap
     * its value.
     */
    public ServiceDragAwayClickListener mActivityOnClickListener;
    public long mDirtyFlags = -1L;

    public ServiceDragAwayBinding2(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    12,
                    sIncludes,
                    sViewsWithIds));
    }

    private ServiceDragAwayBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (Button) bindings[3],
                (ImageButton) bindings[1],
                (RadioGroupBinding) bindings[5],
                (RadioGroupBinding2) bindings[6],
                (RadioBinding) bindings[7],
                (LinearLayout) bindings[2],
                (RadioGroupBinding6) bindings[4]);
        this.saveButton.setTag(null);
        this.backButton.setTag(null);
        // Each included binding becomes part of this one, so its rebind requests are routed here.
        setContainedBinding(this.driveAwayItem);
        setContainedBinding(this.gasolineItem);
        setContainedBinding(this.electricItem);
        this.itemsLayout.setTag(null);
        setContainedBinding(this.tireItem);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Invalidate all is 0x80; assigning drops any other bits because this one covers every
            // step.
            mDirtyFlags = 0x80L;
        }
        this.tireItem.invalidateAll();
        this.driveAwayItem.invalidateAll();
        this.gasolineItem.invalidateAll();
        this.electricItem.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.tireItem.hasPendingBindings()) {
            return true;
        }
        if (this.driveAwayItem.hasPendingBindings()) {
            return true;
        }
        if (this.gasolineItem.hasPendingBindings()) {
            return true;
        }
        if (this.electricItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 2 sets the activity and 27 the view model; any other id returns false.
        if (2 == variableId) {
            setActivity((ServiceDragAwayActivity) variable);
        }
        else if (27 == variableId) {
            setViewModel((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setActivity(ServiceDragAwayActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void setViewModel(RadioGroupListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Each local id sets its bit only when fieldId is 0. Id 0 sets 0x1, and ids 1 to 4
                // go through the helpers below to set 0x2, 0x4, 0x8 and 0x10. Only 0x4 is tested
                // in executeBindings; the other bits keep the binding pending until the next pass.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeActivityIncludeTireStatus(fieldId);
            case 2 :
                return onChangeActivityStatus(fieldId);
            case 3 :
                return onChangeActivityIncludeAccidentConfirm(fieldId);
            case 4 :
                return onChangeActivityIncludeDriverBlock(fieldId);
        }
        return false;
    }
    public final boolean onChangeActivityIncludeTireStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActivityStatus(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActivityIncludeAccidentConfirm(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActivityIncludeDriverBlock(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int activityStatusViewVISIBLEViewGONE = 0;
        ServiceDragAwayActivity activity = this.activity;
        RadioGroupListener viewModel = this.viewModel;
        ServiceDragAwayClickListener activityOnClickListener = null;
        // 0xa4 is activity.status, activity or invalidate all; any of them means accidentFlag must
        // be read again.
        long activityStatusDirtyFlags = dirtyFlags & 0xa4L;

        if (activityStatusDirtyFlags != 0) {
            // The click listener is rebuilt only for 0xa0, which is activity or invalidate all.
            // When only 0x4 is set the local stays null, but the button step below is skipped as
            // well, so the buttons keep their listener.
            if ((dirtyFlags & 0xa0L) != 0 && activity != null) {
                activityOnClickListener = mActivityOnClickListener;
                if (activityOnClickListener == null) {
                    activityOnClickListener = new ServiceDragAwayClickListener();
                    mActivityOnClickListener = activityOnClickListener;
                }
                activityOnClickListener.value = activity;
            }
            // read activity.status
            ObservableField<Boolean> activityStatus = (activity != null) ? activity.accidentFlag : null;
            // Registers the field under local id 2 in place of any earlier one, so a change to it
            // calls onFieldChange with id 2 and sets 0x4. A null activity removes the
            // registration.
            updateRegistration(2, activityStatus);
            // read activity.status.get()
            boolean activityStatusGet = ViewDataBinding.safeUnbox((activityStatus != null) ? activityStatus.get() : null);
            // Records the branch taken in the local bits 0x100 or 0x200. The visibility below is
            // computed directly from activityStatusGet.
            if (activityStatusDirtyFlags != 0) {
                if(activityStatusGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            // read activityStatusGet ? VISIBLE : GONE
            activityStatusViewVISIBLEViewGONE = ((activityStatusGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.saveButton.setOnClickListener(activityOnClickListener);
            this.backButton.setOnClickListener(activityOnClickListener);
        }
        // 0xc0 is view model or invalidate all; every included binding gets the same listener,
        // including a null one.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.driveAwayItem.setChoices(viewModel);
            this.gasolineItem.setViewModel(viewModel);
            this.electricItem.setModel(viewModel);
            this.tireItem.setModel(viewModel);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // Example: accidentFlag holds true when the activity is set, so bit 0x20 gives
            // VISIBLE. When the flag later becomes false, bit 0x4 alone reruns this line with
            // GONE.
            this.gasolineItem.getRoot().setVisibility(activityStatusViewVISIBLEViewGONE);
        }
        // Runs the included bindings on every pass, so they apply the view model just set and any
        // bits they marked themselves.
        executeBindingsOn(this.tireItem);
        executeBindingsOn(this.driveAwayItem);
        executeBindingsOn(this.gasolineItem);
        executeBindingsOn(this.electricItem);
    }
    // Listener Stub Implementations
    public final static class ServiceDragAwayClickListener implements View.OnClickListener{
        public ServiceDragAwayActivity value;
        @Override
        public final void onClick(View arg0) {
            // value is set only on a pass with a non-null activity. The listener is attached only
            // on such passes; otherwise the buttons' listener is cleared with null.
            this.value.onClick(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): accidentReportItem
        flag 1 (0x2L): tireStatusItem
        flag 2 (0x4L): activity.status
        flag 3 (0x8L): accidentConfirmItem
        flag 4 (0x10L): blockItem
        flag 5 (0x20L): activity
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidate all
        flag 8 (0x100L): activity.status.get() is false, GONE
        flag 9 (0x200L): activity.status.get() is true, VISIBLE
    flag mapping end*/
}
