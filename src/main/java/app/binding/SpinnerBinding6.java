/*
 * Binds a spinner layout. Its one variable, a SpinnerAdapter, is stored by setAdapter, which marks
 * bit 0x1 and requests a rebind, and executeBindings then hands it to the spinner. The
 * constructor's invalidateAll marks bit 0x2, so the first pass sets the adapter, possibly null,
 * even when none was supplied.
 */
package app.binding;

import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class SpinnerBinding6 extends SpinnerBinding5 {

    public SpinnerBinding6(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        // Two slots: the root layout at 0 and the spinner at 1, with no includes and no lookups by
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }
    private SpinnerBinding6(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Spinner) bindings[1]
            );
        ((LinearLayout) bindings[0]).setTag(null);
        // Clears the binding tag matched by mapBindings.
        this.spinner.setTag(null);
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
            if (1 == variableId) {
                setAdapter((android.widget.SpinnerAdapter) variable);
            }
            else {
                // Only variable id 1 is accepted.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setAdapter(@androidx.annotation.Nullable android.widget.SpinnerAdapter Adapter) {
        this.adapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding, separate from the view update that requestRebind
        // schedules.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.widget.SpinnerAdapter adapter = this.adapter;
        // Example: setAdapter(null) leaves 0x1 dirty, so the spinner is given null and drops its
        // previous adapter.
        if ((dirtyFlags & 0x3L) != 0) {
            this.spinner.setAdapter(adapter);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): null
    flag mapping end*/
}
