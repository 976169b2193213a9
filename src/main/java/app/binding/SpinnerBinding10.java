/*
 * Binds a spinner to an adapter and an item-selection handler. setAdapter and setSelection each
 * store their value, set their own dirty bit and request a rebind, and executeBindings pushes only
 * what changed. The handler is wrapped in a reusable SelectionListener, which is installed through
 * SpinnerBindingAdapter.setItemSelectedListener. That wrapper passes each onItemSelected call on
 * to the handler with all four arguments unchanged.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import app.location.ItemSelectedListener;

public final class SpinnerBinding10 extends SpinnerBinding9 {
    /**
     * Reused across passes; a new handler only replaces the presenter.
     */
    public SelectionListener selectionHandler;
    public long dirtyFlags = -1;

    public SpinnerBinding10(DataBindingComponent bindingComponent, View root) {
        // Two slots, the root and the spinner; no id map is passed because both views are tagged.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SpinnerBinding10(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Spinner) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        spinner.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpinnerAdapter adapter = this.adapter;
        ItemSelectedListener selection = this.selection;

        SelectionListener selectionHandler = null;
        // Mask 6 is the selection bit 2 plus the full bit 4; with a null handler a null wrapper is
        // passed on below.
        if ((dirtyFlags & 6) != 0 && selection != null) {
            selectionHandler = this.selectionHandler;
            if (selectionHandler == null) {
                selectionHandler = new SelectionListener();
                this.selectionHandler = selectionHandler;
            }
            selectionHandler.presenter = selection;
        }
        // Mask 5 is the adapter bit 1 plus the full bit 4. Example: after only setAdapter the
        // flags are 1, so the adapter is reset and 1 & 6 is zero, leaving the selection listener
        // in place.
        if ((dirtyFlags & 5) != 0) {
            spinner.setAdapter(adapter);
        }
        if ((dirtyFlags & 6) != 0) {
            adapters.SpinnerBindingAdapter.setItemSelectedListener(this.spinner, selectionHandler);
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
            // Bit 4 passes both masks, so a full pass sets both the adapter and the listener.
            dirtyFlags = 4;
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
        // Id 1 routes to setAdapter and 16 to setSelection; any other id returns false.
        if (1 == variableId) {
            setAdapter((SpinnerAdapter) variable);
        } else if (16 == variableId) {
            setSelection((ItemSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(SpinnerAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public void setSelection(ItemSelectedListener Selection) {
        this.selection = Selection;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    public static final class SelectionListener implements adapters.SpinnerBindingAdapter.ItemSelectedListener {
        public app.location.ItemSelectedListener presenter;

        @Override
        public void onItemSelected(AdapterView arg0, View arg1, int arg2, long arg3) {
            presenter.onItemSelected(arg0, arg1, arg2, arg3);
        }
    }
}
