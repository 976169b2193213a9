/*
 * Binds a yes/no radio group for a gasoline tax question by attaching the listener variable to the
 * group's checked-change events. setListener marks bit 1 and requests a rebind. executeBindings
 * takes and clears the flags and, on a listener or invalidate-all pass, installs a reused wrapper
 * that forwards each change to the current listener.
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

public final class GasolineTaxBinding extends RadioGroupBinding3 {

    /**
     * Maps the label, the inner layout and the two radio buttons to slots 2 to 5; slot 1, the
     * group, is found by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Lazily created wrapper that is reused across passes; its handler is re-pointed at the
     * current listener.
     */
    public GasolineTaxBinding.TaxCheckedListener checkedListener;

    /**
     * Bit 1 is the listener and bit 2 is invalidate-all; the constructor's invalidateAll call
     * replaces the starting -1 with 2.
     */
    public long dirtyFlags = -1L;

    static {

        sViewsWithIds = new SparseIntArray();

        sViewsWithIds.put(R.id.text_gasoline_tax_confirm, 2);

        sViewsWithIds.put(R.id.layout_gasoline_tax_confirm, 3);

        sViewsWithIds.put(R.id.rb_gasoline_tax_true, 4);

        sViewsWithIds.put(R.id.rb_gasoline_tax_false, 5);

    }

    public GasolineTaxBinding(DataBindingComponent bindingComponent, View root) {

        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private GasolineTaxBinding(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Only the radio group in slot 1 is passed to the superclass.
        super(bindingComponent, root, (RadioGroup) objects[1]);

        LinearLayout layoutGasolineTaxConfirm = (LinearLayout) objects[3];

        RadioButton rbGasolineTaxFalse = (RadioButton) objects[5];

        RadioButton rbGasolineTaxTrue = (RadioButton) objects[4];

        RadioGroup group = (RadioGroup) objects[1];

        TextView textGasolineTaxConfirm = (TextView) objects[2];

        ((ConstraintLayout) objects[0]).setTag(null);

        // Clear the tags that mapBindings used to locate the root and the group.
        this.group.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        RadioGroupListener radioGroupListener;

        GasolineTaxBinding.TaxCheckedListener taxCheckedListener;

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;

        }

        radioGroupListener = this.mListener;

        taxCheckedListener = null;

        // The mask of 3 covers bits 1 and 2, so either a new listener or a full invalidation
        // rebinds the group; the first pass after construction has flags of 2 and takes this path.
        long dirtyFlagsForRadioGroupListener = dirtyFlags & 3L;

        // With a null listener the wrapper stays null, and the group's checked-change listener is
        // cleared below.
        if (dirtyFlagsForRadioGroupListener != 0 && radioGroupListener != null) {

            taxCheckedListener = this.checkedListener;

            if (taxCheckedListener == null) {

                taxCheckedListener = new GasolineTaxBinding.TaxCheckedListener();

                this.checkedListener = taxCheckedListener;

            }

            taxCheckedListener.handler = radioGroupListener;

        }

        if (dirtyFlagsForRadioGroupListener != 0) {

            group.setOnCheckedChangeListener(taxCheckedListener);

        }

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            return dirtyFlags != 0L;

        }

    }

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            // Assignment rather than OR, since bit 2 alone selects the only section that
            // executeBindings has.
            dirtyFlags = 2L;

        }

        requestRebind();

    }

    @Override

    public final boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 27 maps to setListener; any other id returns false.
        if (27 == variableId) {

            setListener((RadioGroupListener) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public final void setListener(RadioGroupListener Listener) {

        this.mListener = Listener;

        synchronized (this) {

            dirtyFlags |= 1L;

        }

        notifyPropertyChanged(27);

        requestRebind();

    }

    /**
     * Adapts the platform checked-change callback to the listener type.
     */
    public static final class TaxCheckedListener implements RadioGroup.OnCheckedChangeListener {

        public RadioGroupListener handler;

        @Override

        public final void onCheckedChanged(RadioGroup group, int checkedId) {

            // checkedId is dropped and only the group is forwarded, so the handler receives no
            // selection id from this call.
            this.handler.onCheckedChanged(group);

        }

    }

}
