/*
 * Data-binding implementation for a layout with nothing to bind. The constructor clears the root's
 * marker and registers the binding on the root, and the flag only records whether a pass has run
 * since the last invalidateAll.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

/**
 * Binding with nothing bound: the root is its only slot, and no variable is stored.
 */
public final class ServiceContentBinding extends RecordSummaryBinding {

    /**
     * Starts at -1 so the binding is pending until the first pass; executeBindings only resets it
     * to zero.
     */
    public long mDirtyFlags = -1L;

    public ServiceContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ServiceContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value would serve, since only the zero test in hasPendingBindings reads
            // it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, so setting a variable on this binding stores nothing and returns
        // false.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With nothing to apply, clearing the flag is the whole pass.
            mDirtyFlags = 0;
        }
    }
}
