/*
 * Binds a tire-damage radio group to a RadioGroupListener. setRadioGroupHandler or setVariable
 * stores the handler, sets dirty bit 1 and requests a rebind. executeBindings then installs a
 * reusable CheckedChangeListener on the group. That wrapper passes on only the RadioGroup and not
 * the checked id, so any selection the handler needs has to be read from the group.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class TireDamageBinding extends AbstractRadioChoiceBinding {
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    /**
     * Reused across passes; a new handler only replaces the presenter.
     */
    public CheckedChangeListener checkHandler2;
    public long dirtyFlags = -1;

    static {
        // Ids fill slots 2 to 5; slot 5, the multiple-damage button, is also handed to the
        // superclass.
        viewIndexes.put(R.id.text_tire_damage, 2);
        viewIndexes.put(R.id.layout_tire_damage, 3);
        viewIndexes.put(R.id.rb_tire_damage_single, 4);
        viewIndexes.put(R.id.rb_tire_damage_multiple, 5);
    }

    public TireDamageBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root, the group and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIndexes));
    }

    private TireDamageBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (RadioButton) bindings[5], (RadioGroup) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        optionGroup.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a handler set during this pass keeps bit 1 for the
        // next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.location.RadioGroupListener checkHandler = this.radioGroupHandler;

        CheckedChangeListener checkHandler2 = null;
        // Mask 3 is the handler bit 1 plus the full bit 2; a null handler leaves the local null
        // and clears the group's listener.
        if ((dirtyFlags & 3) != 0 && checkHandler != null) {
            checkHandler2 = this.checkHandler2;
            if (checkHandler2 == null) {
                checkHandler2 = new CheckedChangeListener();
                this.checkHandler2 = checkHandler2;
            }
            checkHandler2.presenter = checkHandler;
        }
        if ((dirtyFlags & 3) != 0) {
            optionGroup.setOnCheckedChangeListener(checkHandler2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone passes mask 3, which forces the listener assignment on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 27 is accepted; any other id returns false.
        if (27 == variableId) {
            setRadioGroupHandler((app.location.RadioGroupListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRadioGroupHandler(app.location.RadioGroupListener CheckHandler) {
        this.radioGroupHandler = CheckHandler;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    public static final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
        public app.location.RadioGroupListener presenter;

        @Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
            // The checked id in arg1 is dropped; only the group reaches presenter.
            presenter.onCheckedChanged(arg0);
        }
    }
}
