/*
 * Concrete binding for a spinner inside a LinearLayout with two variables: a SpinnerAdapter set
 * straight on the spinner and an ItemSelectedListener wrapped in a reused
 * SpinnerSelectionListener. Each setter sets its own bit in dirtyFlags and requests a rebind.
 * executeBindings snapshots and clears the flags and reapplies only the parts whose own bit or the
 * full-rebind bit is set.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingComponent;

import app.location.ItemSelectedListener;

import com.tms.tada.R;

public final class SpinnerBinding12 extends app.binding.SpinnerBinding11  {

    // bit 0: adapter, bit 1: Model, bit 2: full rebind
    public long dirtyFlags = -1;

    /**
     * Created once on the first pass with a non-null model and reused afterwards; only its
     * delegate is swapped.
     */
    public SpinnerSelectionListener selectionListener;

    public SpinnerBinding12(DataBindingComponent bindingComponent, View root) {
        // Two slots and no id map: slot 0 is the root LinearLayout and slot 1 the spinner, both
        // found by binding tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private SpinnerBinding12(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, ((Spinner) bindings[1])
        );
        ((LinearLayout) bindings[0]).setTag(null);
        this.spinner.setTag(null);

        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 1 is the adapter and 16 the model; any other id returns false.
        if (1 == variableId) {
            setAdapter((SpinnerAdapter) variable);
        }
        else if (16 == variableId) {
            setModel((ItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setAdapter(SpinnerAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public final void setModel(ItemSelectedListener Model) {
        this.mModel = Model;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // This local shadows the field, which is why the field is reached as this.dirtyFlags
        // inside the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpinnerAdapter Adapter = this.mAdapter;
        ItemSelectedListener Model = this.mModel;
        SpinnerSelectionListener ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener = null;
        if ((dirtyFlags & 0x6L) != 0) {
                if (Model != null) {
                    ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener = selectionListener;

                    if (ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener == null) {

                        ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener = new SpinnerSelectionListener();
                        selectionListener = ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener;

                    }

                    ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener.delegate = Model;
                }
        }
        // Mask 0x5 covers the adapter and full-rebind bits, so setModel alone (flags 0x2) leaves
        // the adapter untouched; a null adapter is passed through as is.
        if ((dirtyFlags & 0x5L) != 0) {
            this.spinner.setAdapter(Adapter);
        }
        // Mask 0x6 covers the model and full-rebind bits; with a null model the listener argument
        // stays null.
        if ((dirtyFlags & 0x6L) != 0) {
            v0.a_2.a(this.spinner, ModelOnItemSelectedAndroidWidgetAdapterViewOnItemSelectedListener);
        }
    }
    public static final class SpinnerSelectionListener implements v0.a_2.a_3 {
        public ItemSelectedListener delegate;

        @Override
        public final void onItemSelected(AdapterView parent, View view, int position, long id) {
            // The delegate is assigned before this listener is first handed out, and each later
            // non-null model replaces it.
            this.delegate.onItemSelected(parent, view, position, id);
        }
    }
}
