/*
 * Binds a layout containing a radio group so that check changes in the group reach a
 * RadioGroupListener supplied as a binding variable. The constructor collects the inflated views
 * into an indexed array, passes the group to the superclass, tags the root with this binding and
 * calls invalidateAll. setChoices and invalidateAll each OR a bit into dirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and, if either was set, installs or
 * removes a reused wrapper listener on the group.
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

public final class AccidentConfirmBinding extends RadioGroupBinding {

    /**
     * Maps layout view ids to slots in the array built by mapBindings. Slot 0 (the root) and slot
     * 1 (the radio group) are not listed here and are filled from the views' binding tags.
     */
    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        viewIdIndexMap.put(R.id.text_accident_confirm, 2);
        viewIdIndexMap.put(R.id.layout_accident_confirm, 3);
        viewIdIndexMap.put(R.id.rb_accident_true, 4);
        viewIdIndexMap.put(R.id.rb_accident_false, 5);
    }

    public AccidentConfirmBinding(DataBindingComponent bindingComponent, View root) {
        // The array needs six slots because the private constructor reads indexes 0 through 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndexMap));
    }

    private AccidentConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (RadioGroup) items[1]);
        // views without bindings are only type-checked
        LinearLayout layoutAccidentConfirm = (LinearLayout) items[3];
        RadioButton rbAccidentFalse = (RadioButton) items[5];
        RadioButton rbAccidentTrue = (RadioButton) items[4];
        TextView textAccidentConfirm = (TextView) items[2];
        ConstraintLayout root0 = (ConstraintLayout) items[0];
        // Clearing the tags that mapBindings read leaves no leftover binding tag string on the
        // views.
        root0.setTag(null);
        radioGroup.setTag(null);
        // Storing this binding under R.id.dataBinding lets code holding only the root view get
        // back to the binding.
        root.setTag(R.id.dataBinding, this);
        // Forces the first executeBindings to set the group's listener even if setChoices is never
        // called.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public AccidentCheckListener checkListener;
    /**
     * Bit 0x1 means choices changed and bit 0x2 means full invalidation; zero means nothing is
     * pending. The -1 start value is replaced by invalidateAll in the constructor.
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
        // Only variable id 27 is accepted. Any other id returns false, so the caller learns this
        // layout has no such variable.
        if (27 == variableId) {
            setChoices((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setChoices(RadioGroupListener choices) {
        this.choices = choices;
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
            // The copy and reset happen under the same lock the setters use. A bit set during this
            // pass is either in this snapshot or left behind for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        RadioGroupListener choices = this.choices;
        long choicesDirty = dirtyFlags & 0x3L;
        AccidentCheckListener choicesCheckListener;
        // Example: right after construction the flags are 0x2 and choices is null, so the group's
        // listener is set to null. After setChoices the flags are 0x1, 0x1 & 0x3 is non-zero, and
        // the cached wrapper is pointed at the new choices.
        if (choicesDirty != 0 && choices != null) {
            choicesCheckListener = checkListener;
            if (choicesCheckListener == null) {
                choicesCheckListener = new AccidentCheckListener();
                // The wrapper is kept and reused, so later rebinds only retarget it instead of
                // allocating a new one.
                checkListener = choicesCheckListener;
            }
            choicesCheckListener.listener = choices;
        } else {
            choicesCheckListener = null;
        }
        if (choicesDirty != 0) {
            this.radioGroup.setOnCheckedChangeListener(choicesCheckListener);
        }
    }
        public static final class AccidentCheckListener implements RadioGroup.OnCheckedChangeListener {
            public RadioGroupListener listener;
            @Override
            public final void onCheckedChanged(RadioGroup group, int checkedId) {
                // checkedId is dropped, so the listener gets only the group and must read the
                // checked button from it. listener is non-null here because the wrapper is
                // attached only when choices is non-null.
                this.listener.onCheckedChanged(group);
            }
        }
}
