/*
 * Binds a fuel-type radio group. Its one variable, a RadioGroupListener, is wrapped in a cached
 * OnCheckedChangeListener and attached to the group during executeBindings. Setting the variable
 * marks bit 0x1 and schedules a rebind; the constructor's invalidateAll marks bit 0x2, so the
 * first pass attaches or clears the listener even if no variable was set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class GasolineTypeBinding extends RadioGroupBinding4 {
    /**
     * Resolves the title, the row layout and the four radio buttons by resource id into binding
     * slots 2 to 7.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Listener cached across rebinds, created on the first pass with a non-null choice.
     */
    public CheckedHandler clickHandler;

    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.text_gasoline_type, 2);
        VIEW_IDS.put(R.id.layout_gasoline_type, 3);
        VIEW_IDS.put(R.id.rb_gasoline_92, 4);
        VIEW_IDS.put(R.id.rb_gasoline_95, 5);
        VIEW_IDS.put(R.id.rb_gasoline_98, 6);
        VIEW_IDS.put(R.id.rb_diesel, 7);
    }

    public GasolineTypeBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // mapBindings fills 8 slots; this layout has no includes, hence the null table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, VIEW_IDS));
    }
    private GasolineTypeBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.RadioGroup) bindings[1]
            );
        // views without a field are still type-checked
        LinearLayout gasolineTypeLayout = (LinearLayout) bindings[3];
        RadioButton dieselButton = (RadioButton) bindings[7];
        RadioButton gasoline92Button = (RadioButton) bindings[4];
        RadioButton gasoline95Button = (RadioButton) bindings[5];
        RadioButton gasoline98Button = (RadioButton) bindings[6];
        TextView gasolineTypeText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Clears the binding tag matched by mapBindings so the group's tag is free again.
        this.optionGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to report.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (27 == variableId) {
                setChoice((app.location.RadioGroupListener) variable);
            }
            else {
                // Any id other than 27 is refused with false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setChoice(@androidx.annotation.Nullable app.location.RadioGroupListener Choice) {
        this.choice = Choice;
        synchronized(this) {
            // Bit 0x1 marks the choice dirty; executeBindings tests it together with the
            // full-invalidate bit 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.location.RadioGroupListener choice = this.choice;
        CheckedHandler choiceOnCheckedChanged = null;
        // Example: after setChoice(null) dirtyFlags is 0x1, so this block is skipped and the group
        // below gets a null listener.
        if (((dirtyFlags & 0x3L) != 0) && (choice != null)) {
            // the listener object is cached and only its target changes
            if (this.clickHandler == null) {
                this.clickHandler = new CheckedHandler();
            }
            choiceOnCheckedChanged = this.clickHandler;
            choiceOnCheckedChanged.value = choice;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs whenever either bit is set, so a null choice actively removes the old listener.
            this.optionGroup.setOnCheckedChangeListener(choiceOnCheckedChanged);
        }
    }
    // Listener Stub Implementations
    public static final class CheckedHandler implements android.widget.RadioGroup.OnCheckedChangeListener{
        /**
         * Replaced on each rebind; the handler is attached only while the choice is non-null.
         */
        public app.location.RadioGroupListener value;
        @Override
        public void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
            // Only the group is passed on; the checked id in arg1 is not forwarded, so the target
            // reads the selection from the group.
            this.value.onCheckedChanged(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): choice
        flag 1 (0x2L): null
    flag mapping end*/
}
