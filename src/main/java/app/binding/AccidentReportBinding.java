/*
 * Binds a radio group to a RadioGroupListener view model. Setting the model marks a dirty bit and
 * requests a rebind. executeBindings later wraps the model in a reusable
 * AccidentReportCheckedListener and attaches it to optionGroup. Dirty bits live in mDirtyFlags and
 * are read and written under a lock on this binding, so a setter running during a rebind pass is
 * not lost. Checks on the group reach the view model through that listener, which forwards only
 * the group.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.location.RadioGroupListener;
import com.tms.tada.R;

public final class AccidentReportBinding extends RadioGroupBinding2  {

    /**
     * Gives the slot in the mapBindings array for each view that is only looked up by id (slots 2
     * to 6). Slots 0 and 1 are the root layout and the radio group cast in the private
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.text_accident_report, 2);
        sViewsWithIds.put(R.id.layout_accident_report, 3);
        sViewsWithIds.put(R.id.rb_none_report, 4);
        sViewsWithIds.put(R.id.rb_police_report, 5);
        sViewsWithIds.put(R.id.rb_ambulance_report, 6);
    }

    public AccidentReportCheckedListener mViewModelOnCheckedChangeListener;
    /**
     * Starts at -1 so every bit reads as pending until the constructor's invalidateAll replaces it
     * with 0x2.
     */
    public long mDirtyFlags = -1L;

    public AccidentReportBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    7,
                    null,
                    sViewsWithIds));
    }

    private AccidentReportBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (RadioGroup) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.optionGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because the invalidate-all bit covers every step and
            // earlier bits add nothing.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 27 is accepted; any other id returns false and leaves the binding
        // unchanged.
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
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the bits in one locked step, so a setter that runs during this pass
            // marks a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RadioGroupListener viewModel = this.viewModel;
        AccidentReportCheckedListener viewModelOnCheckedChangeListener = null;

        // Mask 0x3 means the view model changed or all was invalidated. The cached listener is
        // reused and only its value is swapped.
        if ((dirtyFlags & 0x3L) != 0 && viewModel != null) {
            viewModelOnCheckedChangeListener = mViewModelOnCheckedChangeListener;
            if (viewModelOnCheckedChangeListener == null) {
                viewModelOnCheckedChangeListener = new AccidentReportCheckedListener();
                mViewModelOnCheckedChangeListener = viewModelOnCheckedChangeListener;
            }
            viewModelOnCheckedChangeListener.value = viewModel;
        }
        // With a null view model the local listener stays null and the group's listener is
        // cleared, so value is never null while the listener is attached.
        if ((dirtyFlags & 0x3L) != 0) {
            this.optionGroup.setOnCheckedChangeListener(viewModelOnCheckedChangeListener);
        }
    }
    // Listener Stub Implementations
    public final static class AccidentReportCheckedListener implements RadioGroup.OnCheckedChangeListener{
        public RadioGroupListener value;
        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
            // The checked id arg1 is dropped; the view model receives only the group.
            this.value.onCheckedChanged(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
