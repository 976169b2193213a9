/*
 * Connects a radio group to a RadioGroupListener model that is told when the checked button
 * changes. setRadioModel stores the model, raises bit 0x1 and requests a rebind. executeBindings
 * takes and clears the flags under the lock, then installs a reused wrapper as the group's
 * checked-change listener, or null when there is no model.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.location.RadioGroupListener;
import com.tms.tada.R;

public final class TruckConfirmBinding extends RadioGroupBinding8 {

    /**
     * Slots 2 to 5 are mapped by id but not bound here; only the group in slot 1 gets a listener.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_truck_confirm, 2);
        sViewsWithIds.put(R.id.layout_truck_confirm, 3);
        sViewsWithIds.put(R.id.rb_truck_true, 4);
        sViewsWithIds.put(R.id.rb_truck_false, 5);
    }

    public CheckedChangeListener cachedCheckedListener;
    // 0x1: radio model changed, 0x2: full rebind
    public long dirtyFlags;

    public TruckConfirmBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null,
                sViewsWithIds));
    }

    private TruckConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[1]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 lies within the only mask used, 0x3, so a full rebind always reinstalls the
            // listener.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are registered by this binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setRadioModel((RadioGroupListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setRadioModel(RadioGroupListener RadioModel) {
        this.radioModel = RadioModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RadioGroupListener radioModel = this.radioModel;
        TruckConfirmBinding.CheckedChangeListener radioModelAndroidDatabindingAndroidWidgetRadioGroupOnCheckedChangeListener = null;

        // Example: setRadioModel alone leaves 0x1, and 0x1 & 0x3 = 1, so the listener is rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {


            if (radioModel != null) {
                // reuse one listener that forwards to the radio model
                if (cachedCheckedListener == null) {
                    cachedCheckedListener = new CheckedChangeListener();
                }
                cachedCheckedListener.handler = radioModel;
                radioModelAndroidDatabindingAndroidWidgetRadioGroupOnCheckedChangeListener = cachedCheckedListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passing null when there is no model removes any earlier listener from the group.
            this.radioGroup.setOnCheckedChangeListener((android.widget.RadioGroup.OnCheckedChangeListener)radioModelAndroidDatabindingAndroidWidgetRadioGroupOnCheckedChangeListener);
        }
    }

    /**
     * Keeps one wrapper instance across model changes by repointing its handler field.
     */
    public static final class CheckedChangeListener
            implements RadioGroup.OnCheckedChangeListener {
        public RadioGroupListener handler;

        @Override
        public final void onCheckedChanged(android.widget.RadioGroup arg1, int arg2) {
            // Only the group is passed on; the checked id in arg2 is not forwarded.
            this.handler.onCheckedChanged(arg1);
        }
    }

}
