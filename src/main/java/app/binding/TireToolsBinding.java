/*
 * Binds a layout with one radio group to a listener object, wiring the group's checked-change
 * events to it through a cached forwarder. No fields are observed. The dirty bits are 0x1 for a
 * new listener and 0x2 for a full rebind, and executeBindings reapplies the handler whenever
 * either bit is set.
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

public final class TireToolsBinding extends RadioGroupBinding7 {

    /**
     * Slots 2 to 5 of the six-slot bindings array are found by id here; slot 1, the radio group,
     * and slot 0, the root, come from the layout.
     */
    public static final SparseIntArray viewIdToIndex = new SparseIntArray();
    static {
        viewIdToIndex.put(R.id.text_tire_tools, 2);
        viewIdToIndex.put(R.id.layout_tire_tools, 3);
        viewIdToIndex.put(R.id.rb_tire_tools_true, 4);
        viewIdToIndex.put(R.id.rb_tire_tools_false, 5);
    }
    public CheckedChangeListener mCheckedListener;
    /**
     * Set to 0x2 by invalidateAll in the constructor, which runs after this initializer.
     */
    public long mDirtyFlags = -1L;

    public TireToolsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdToIndex));
    }

    private TireToolsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RadioGroup) bindings[1]);
        LinearLayout tireToolsLayout = (LinearLayout) bindings[3];
        RadioButton tireToolsFalseButton = (RadioButton) bindings[5];
        RadioButton tireToolsTrueButton = (RadioButton) bindings[4];
        TextView tireToolsText = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.radioGroup.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 27 is taken; any other id returns false.
        if (27 == variableId) {
            setViewModel((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(RadioGroupListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The handler changes only when the rebind requested next runs executeBindings.
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can mark this
        // binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        RadioGroupListener viewModel = this.mViewModel;
        long viewModelFlags = dirtyFlags & 0x3L;
        CheckedChangeListener checkedListener;

        // With a null listener the cached forwarder keeps its old target, and null is applied
        // instead, which removes the group's handler.
        if (viewModelFlags != 0 && viewModel != null) {
            checkedListener = mCheckedListener;
            if (checkedListener == null) {
                checkedListener = new CheckedChangeListener();
                mCheckedListener = checkedListener;
            }
            checkedListener.viewModel = viewModel;
        }
        else {
            checkedListener = null;
        }

        // A pass with no dirty bits leaves the current handler as it is.
        if (viewModelFlags != 0) {
            this.radioGroup.setOnCheckedChangeListener(checkedListener);
        }
    }
    /**
     * The forwarder is created once and retargeted on each rebind that has a listener.
     */
    public static final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener{
        public RadioGroupListener viewModel;
        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
            // Only the group is passed on; the checked id is dropped.
            viewModel.onCheckedChanged(arg0);
        }
}
}
