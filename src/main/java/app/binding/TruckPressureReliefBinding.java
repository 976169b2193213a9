/*
 * Binds a layout holding a radio group and two radio buttons so that check changes in the group
 * reach a RadioGroupListener supplied as a binding variable. The constructor collects views into
 * an indexed array, passes the buttons and group to the superclass, tags the root and calls
 * invalidateAll. setChoice and invalidateAll set dirty bits and request a rebind. executeBindings
 * then installs or removes a reused wrapper listener on the group; the two buttons get nothing
 * from this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import app.location.RadioGroupListener;

public final class TruckPressureReliefBinding extends RadioChoiceBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slots 2 to 5 are found by id. Slot 1, the group, comes from its binding tag, even though
        // the buttons passed to the superclass come from id lookups.
        viewIdIndexMap.put(R.id.text_truck_pressure_relief, 2);
        viewIdIndexMap.put(R.id.layout_truck_pressure_relief, 3);
        viewIdIndexMap.put(R.id.rb_pressure_relief_true, 4);
        viewIdIndexMap.put(R.id.rb_pressure_relief_false, 5);
    }

    public TruckPressureReliefBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots, indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private TruckPressureReliefBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (RadioButton) items[5], (RadioButton) items[4], (RadioGroup) items[1]);
        // views without bindings are only type-checked
        LinearLayout layoutTruckPressureRelief = (LinearLayout) items[3];
        TextView textTruckPressureRelief = (TextView) items[2];
        ConstraintLayout root0 = (ConstraintLayout) items[0];
        root0.setTag(null);
        this.optionGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The first executeBindings runs with flags 0x2, so the group's listener is set even if
        // setChoice is never called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public TruckPressureCheckListener checkListener;
    /**
     * Bit 0x1 means the choice changed and bit 0x2 means full invalidation. invalidateAll in the
     * constructor replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; other ids return false.
        if (27 == variableId) {
            setChoice((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChoice(RadioGroupListener choice) {
        this.choice = choice;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and resetting under the lock keeps a concurrent setChoice from losing its
            // bit.
            this.dirtyFlags = 0L;
        }
        RadioGroupListener choice = this.choice;
        long choiceDirty = dirtyFlags & 0x3L;
        TruckPressureCheckListener choiceCheckListener;
        // Example: after setChoice the flags are 0x1 and 0x1 & 0x3 is non-zero. The wrapper is
        // created on first use, then reused and pointed at the new choice.
        if (choiceDirty != 0 && choice != null) {
            choiceCheckListener = checkListener;
            if (choiceCheckListener == null) {
                choiceCheckListener = new TruckPressureCheckListener();
                checkListener = choiceCheckListener;
            }
            choiceCheckListener.listener = choice;
        } else {
            choiceCheckListener = null;
        }
        if (choiceDirty != 0) {
            // A null choice passes a null listener, removing any earlier wrapper from the group.
            this.optionGroup.setOnCheckedChangeListener(choiceCheckListener);
        }
    }
        public static final class TruckPressureCheckListener implements RadioGroup.OnCheckedChangeListener {
            public RadioGroupListener listener;
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is dropped, so the listener gets only the group and must read the
                // checked button from it. listener is non-null because the wrapper is attached
                // only for a non-null choice.
                this.listener.onCheckedChanged(group);
            }
        }
}
