/*
 * Connects a radio group in a two-choice block layout to a RadioGroupListener model. setModel
 * stores the model, sets dirty bit 0x1 and schedules a rebind. executeBindings then takes and
 * clears the dirty bits under the lock. It installs a cached BlockChoiceListener on the group, or
 * clears the group's listener when the model is null. The text, the inner layout and the two radio
 * buttons are only cast during construction; nothing is bound to them.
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

import app.location.RadioGroupListener;

import com.tms.tada.R;

public final class BlockChoiceBinding extends RadioBinding {

    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.text_block, 2);
        viewsWithIds.put(R.id.layout_block, 3);
        viewsWithIds.put(R.id.rb_block_true, 4);
        viewsWithIds.put(R.id.rb_block_false, 5);
    }

    public BlockChoiceListener clickListener;
    /**
     * Bit 0x1 marks a model change and 0x2 a full invalidation. The value -1 keeps every bit set
     * until the constructor's invalidateAll narrows it to 0x2.
     */
    public long mDirtyFlags = -1L;

    public BlockChoiceBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds));
    }

    private BlockChoiceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (RadioGroup) bindings[1]);
        final LinearLayout _old = (LinearLayout) bindings[3];
        final RadioButton _old2 = (RadioButton) bindings[5];
        final RadioButton _old3 = (RadioButton) bindings[4];
        final TextView _old4 = (TextView) bindings[2];
        final ConstraintLayout _old5 = (ConstraintLayout) bindings[0];
        _old5.setTag(null);
        this.radioGroup.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags under the lock means a setModel that arrives during this
        // pass sets fresh bits. Those bits trigger another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RadioGroupListener model = this.model;
        long modelDirty = dirtyFlags & 0x3L;
        BlockChoiceListener javaModelClickListener;
        if (modelDirty != 0L && model != null) {
            javaModelClickListener = clickListener;
            if (javaModelClickListener == null) {
                javaModelClickListener = new BlockChoiceListener();
                clickListener = javaModelClickListener;
            }
            javaModelClickListener.value = model;
        } else {
            javaModelClickListener = null;
        }
        if (modelDirty != 0L) {
            this.radioGroup.setOnCheckedChangeListener(javaModelClickListener);
        }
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
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 27 is accepted. It goes through setModel, so the dirty bit and the
        // change notification happen too. Other ids return false and change nothing.
        if (27 == variableId) {
            setModel((RadioGroupListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setModel(RadioGroupListener Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    /**
     * Forwards checked-change events to the model but passes only the group; the checked button id
     * is dropped, so the model has to read the selection from the group itself. executeBindings
     * sets value before it attaches this listener.
     */
    public static final class BlockChoiceListener implements RadioGroup.OnCheckedChangeListener {
        public RadioGroupListener value;

        @Override
        public final void onCheckedChanged(RadioGroup arg0, int arg1) {
            this.value.onCheckedChanged(arg0);
        }
    }
    
}
