/*
 * Drives a switch from a nullable Boolean. setChecked, reached directly or through setVariable,
 * stores the value and sets dirty bit 0x1, and invalidateAll sets 0x4. When either bit is set,
 * executeBindings unboxes the value and pushes it to toggleView, but only if the switch currently
 * shows something else. The check listener given through setVariable is kept in mCheckListener
 * without setting any dirty bit.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.CheckListener;
import com.tms.tada.R;

public final class PresetSwitchBinding extends SwitchBinding {

    public static final SparseIntArray sViewsWithIds;
    
    static {
        sViewsWithIds = new SparseIntArray();
        // text_preset fills slot 2 of the three-slot array; only slots 0 and 1 are cast in the
        // constructor.
        sViewsWithIds.put(R.id.text_preset, 2);
    }

    public PresetSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the layout under root before the private constructor
        // casts them.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private PresetSwitchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (Switch) bindings[1]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // toggleView is the Switch from slot 1 given to SwitchBinding; its tag and the root
        // layout's tag are cleared after mapping.
        this.toggleView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside the 0x5 mask executeBindings tests, so it forces the switch
                // state to be applied again even when mChecked is unchanged.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (36 == variableId) {
            setChecked((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            // Id 7 stores the listener directly; unlike setChecked, it sets no dirty bit and
            // requests no rebind.
            this.mCheckListener = (CheckListener) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setChecked(Boolean Checked) {
        this.mChecked = Checked;
        synchronized(this) {
            // Bit 0x1 marks the value as changed, and requestRebind schedules the pass that
            // applies it to the switch.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock keeps a concurrent setChecked from being
        // lost; its bit triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean checkedValueBoolean = false;
        java.lang.Boolean checkedValue = this.mChecked;

        if ((dirtyFlags & 0x5L) != 0) {
                // a null value counts as unchecked
                checkedValueBoolean = ViewDataBinding.safeUnbox(checkedValue);
            if((dirtyFlags & 0x5L) != 0) {
                if(checkedValueBoolean) {
                        // Bits 0x10 and 0x8 record the checked and unchecked branch; nothing later
                        // in the pass reads them.
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            CompoundButton button = this.toggleView;
            // Example: mChecked null unboxes to false, so a switch that is on is turned off, while
            // one already off is left alone.
            if (button.isChecked() != checkedValueBoolean) {
                button.setChecked(checkedValueBoolean);
            }
        }
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
}
