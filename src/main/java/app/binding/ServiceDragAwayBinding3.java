/*
 * Binds a drag-away service screen. A button and an image button are wired to the activity's
 * onClick. Five included question layouts sit inside one container; their visibility follows two
 * observable Boolean flags on the activity, and all of them receive the same RadioGroupListener
 * model. setActivity, setModel, the flags and the included bindings each set their own dirty bit.
 * executeBindings takes those bits under the lock, registers observers on dragAwayFlag and
 * accidentFlag, and applies only the parts whose bits are set. Included bindings are flushed,
 * checked and invalidated along with this one.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceDragOutActivity;

public final class ServiceDragAwayBinding3 extends DragOutBinding {

    /**
     * Thirteen slots in all. The container in slot 2 holds the five included layouts, whose
     * bindings land in slots 4 to 8 in the order of the names.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(13);
    /**
     * Plain views located by id in slots 9 to 12. The constructor only casts them.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        includes.setIncludes(2, new String[]{"item_ask_drag_away", "item_ask_tire_status", "item_ask_accident_confirm", "item_ask_accident_report", "item_ask_block"}, new int[]{4, 5, 6, 7, 8}, new int[]{R.layout.item_ask_drag_away, R.layout.item_ask_tire_status, R.layout.item_ask_accident_confirm, R.layout.item_ask_accident_report, R.layout.item_ask_block});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.title_bar, 9);
        viewsWithIds.put(R.id.text_service_title, 10);
        viewsWithIds.put(R.id.text_drag_out_title, 11);
        viewsWithIds.put(R.id.scroll_container, 12);
    }

    public ServiceDragAwayClickListener clickListener;
    /**
     * Bits 0x1 to 0x40 come from onFieldChange local ids 0 to 6; 0x8 is dragAwayFlag and 0x10 is
     * accidentFlag. Bit 0x80 marks a new activity, 0x100 a new model and 0x200 a full
     * invalidation.
     */
    public long mDirtyFlags = -1L;

    public ServiceDragAwayBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }

    private ServiceDragAwayBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (Button) bindings[3],
            (ImageButton) bindings[1],
            (RadioGroupBinding) bindings[6],
            (RadioGroupBinding2) bindings[7],
            (RadioBinding) bindings[8],
            (FilterBinding) bindings[4],
            (LinearLayout) bindings[2],
            (RadioGroupBinding6) bindings[5]);
        // views without a binding field are still type-checked
        final ScrollView scrollContainer = (ScrollView) bindings[12];
        final TextView textDragOutTitle = (TextView) bindings[11];
        final TextView textServiceTitle = (TextView) bindings[10];
        final ConstraintLayout titleBar = (ConstraintLayout) bindings[9];
        this.button.setTag(null);
        this.imageButton.setTag(null);
        // Each included binding is registered as contained, so it rebinds with this parent.
        setContainedBinding(this.itemOne);
        setContainedBinding(this.itemTwo);
        setContainedBinding(this.itemThree);
        setContainedBinding(this.itemFour);
        this.container.setTag(null);
        setContainedBinding(this.itemFive);
        final ConstraintLayout _old = (ConstraintLayout) bindings[0];
        _old.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ServiceDragOutActivity activity = this.activity;
        RadioGroupListener viewModel = this.model;
        ServiceDragAwayClickListener javaViewModelClickListener;
        int accidentVisibility;
        int dragAwayVisibility;
        // Mask 0x298 (invalidation, activity, accidentFlag, dragAwayFlag) gates all
        // activity-derived work. When none of these bits is set, the VISIBLE defaults below are
        // never applied, because each apply step tests a narrower mask inside this one.
        if ((dirtyFlags & 0x298L) != 0L) {
            // The click wrapper is built or updated only for invalidation or a new activity. A
            // flag change alone computes a null wrapper here, but the 0x280 check below keeps it
            // from being installed.
            if ((dirtyFlags & 0x280L) != 0L && activity != null) {
                javaViewModelClickListener = clickListener;
                if (javaViewModelClickListener == null) {
                    javaViewModelClickListener = new ServiceDragAwayClickListener();
                    clickListener = javaViewModelClickListener;
                }
                javaViewModelClickListener.value = activity;
            } else {
                javaViewModelClickListener = null;
            }
            long dragAwayDirty = dirtyFlags & 0x288L;
            if (dragAwayDirty != 0L) {
                ObservableField<?> dragAwayFlag;
                if (activity != null) {
                    dragAwayFlag = activity.dragAwayFlag;
                } else {
                    dragAwayFlag = null;
                }
                // Registers an observer at local id 3, so a later set on dragAwayFlag comes back
                // as bit 0x8. Passing null when the activity is null drops any earlier observer.
                updateRegistration(3, dragAwayFlag);
                // safeUnbox turns a null activity, field or value into false, which hides the
                // views. Example: setActivity with dragAwayFlag true and accidentFlag false gives
                // flags 0x80. Both blocks run, the drag-away views become VISIBLE and the accident
                // view becomes GONE.
                boolean dragAway = ViewDataBinding.safeUnbox(dragAwayFlag != null ? (Boolean) dragAwayFlag.get() : null);
                if (dragAwayDirty != 0L) {
                    // Bits 8192 and 4096 (and 2048 and 1024 below) only note the branch taken in
                    // the local copy. They fall outside every mask tested later.
                    dirtyFlags |= dragAway ? 8192L : 4096L;
                }
                dragAwayVisibility = dragAway ? View.VISIBLE : View.GONE;
            } else {
                dragAwayVisibility = View.VISIBLE;
            }
            long accidentDirty = dirtyFlags & 0x290L;
            if (accidentDirty != 0L) {
                ObservableField<?> accidentFlag;
                if (activity != null) {
                    accidentFlag = activity.accidentFlag;
                } else {
                    accidentFlag = null;
                }
                // Same pattern for accidentFlag at local id 4, which reports back as bit 0x10.
                updateRegistration(4, accidentFlag);
                boolean accident = ViewDataBinding.safeUnbox(accidentFlag != null ? (Boolean) accidentFlag.get() : null);
                if (accidentDirty != 0L) {
                    dirtyFlags |= accident ? 2048L : 1024L;
                }
                accidentVisibility = accident ? View.VISIBLE : View.GONE;
            } else {
                accidentVisibility = View.VISIBLE;
            }
        } else {
            javaViewModelClickListener = null;
            accidentVisibility = View.VISIBLE;
            dragAwayVisibility = View.VISIBLE;
        }
        // Mask 0x300 is invalidation or a new model. Flag changes and child reports never push the
        // model again.
        long modelDirty = 0x300L & dirtyFlags;
        if ((dirtyFlags & 0x280L) != 0L) {
            button.setOnClickListener(javaViewModelClickListener);
            imageButton.setOnClickListener(javaViewModelClickListener);
        }
        // Two of the included views follow dragAwayFlag. Only itemTwo follows accidentFlag, and
        // that is applied further down.
        if ((dirtyFlags & 0x288L) != 0L) {
            this.itemOne.getRoot().setVisibility(dragAwayVisibility);
            this.itemFive.getRoot().setVisibility(dragAwayVisibility);
        }
        if (modelDirty != 0L) {
            // The same model reaches all five included bindings, each through the setter its own
            // binding class exposes. A null model is passed through as null.
            this.itemOne.setChoices(viewModel);
            this.itemTwo.setViewModel(viewModel);
            this.itemThree.setModel(viewModel);
            this.itemFour.setItemHandler(viewModel);
            this.itemFive.setModel(viewModel);
        }
        if ((dirtyFlags & 0x290L) != 0L) {
            this.itemTwo.getRoot().setVisibility(accidentVisibility);
        }
        // Every pass flushes all five included bindings regardless of the flags, so model and
        // visibility changes reach their views at once.
        executeBindingsOn(this.itemFour);
        executeBindingsOn(this.itemFive);
        executeBindingsOn(this.itemOne);
        executeBindingsOn(this.itemTwo);
        executeBindingsOn(this.itemThree);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0 to 6 each map to one dirty bit, 0x1 through 0x40, and only a whole-object
        // change (field id 0) counts. Ids 3 and 4 are the two flags registered in executeBindings.
        switch (localFieldId) {
            case 0: {
                final FilterBinding itemOne = (FilterBinding) object;
                boolean changed = false;
                // field id 0 stands for every property
                if (fieldId == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                        changed = true;
                    }
                }
                return changed;
            }
            case 1: {
                final RadioGroupBinding2 itemTwo = (RadioGroupBinding2) object;
                return onChangeItemTwo(fieldId);
            }
            case 2: {
                final RadioGroupBinding6 itemFive = (RadioGroupBinding6) object;
                return onChangeItemFive(fieldId);
            }
            case 3: {
                final ObservableField<?> dragAwayFlag = (ObservableField<?>) object;
                return onChangeItemThree(fieldId);
            }
            case 4: {
                final ObservableField<?> accidentFlag = (ObservableField<?>) object;
                return onChangeItemFour(fieldId);
            }
            case 5: {
                final RadioGroupBinding itemSix = (RadioGroupBinding) object;
                return onChangeItemSix(fieldId);
            }
            case 6: {
                final RadioBinding itemSeven = (RadioBinding) object;
                return onChangeItemSeven(fieldId);
            }
            default:
                return false;
        }
    }

    /**
     * Local field id 2; sets bit 0x4.
     */
    public final boolean onChangeItemFive(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own flags come first, then each included binding. The first one with
        // pending work ends the check.
        if (this.itemFour.hasPendingBindings()) {
            return true;
        }
        if (this.itemFive.hasPendingBindings()) {
            return true;
        }
        if (this.itemOne.hasPendingBindings()) {
            return true;
        }
        if (this.itemTwo.hasPendingBindings()) {
            return true;
        }
        if (this.itemThree.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Replacing the flags with 0x200 is enough for a full pass, because every mask tested
            // in executeBindings includes that bit.
            mDirtyFlags = 0x200L;
        }
        this.itemFour.invalidateAll();
        this.itemFive.invalidateAll();
        this.itemOne.invalidateAll();
        this.itemTwo.invalidateAll();
        this.itemThree.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 2 carries the activity and id 27 the model. Each goes through its setter, so the
        // dirty bit and the change notification happen. Other ids return false.
        if (2 == variableId) {
            setActivity((ServiceDragOutActivity) variable);
        }
        else if (27 == variableId) {
            setModel((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x80. On the next pass this reinstalls the click wrapper and re-reads both flags
     * from the new activity.
     */
    @Override
    public final void setActivity(ServiceDragOutActivity Activity) {
        this.activity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Marks bit 0x100, which only passes the model to the included bindings again.
     */
    @Override
    public final void setModel(RadioGroupListener Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    /**
     * Local field id 4 (accidentFlag); sets bit 0x10.
     */
    public final boolean onChangeItemFour(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 3 (dragAwayFlag); sets bit 0x8.
     */
    public final boolean onChangeItemThree(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 5; sets bit 0x20.
     */
    public final boolean onChangeItemSix(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 1; sets bit 0x2.
     */
    public final boolean onChangeItemTwo(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Local field id 6; sets bit 0x40.
     */
    public final boolean onChangeItemSeven(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards clicks from both buttons to the activity's onClick with the clicked view. value is
     * set before the wrapper is installed.
     */
    public static final class ServiceDragAwayClickListener implements View.OnClickListener {
        public ServiceDragOutActivity value;

        @Override
        public final void onClick(View arg0) {
            this.value.onClick(arg0);
        }
    }
    
}
