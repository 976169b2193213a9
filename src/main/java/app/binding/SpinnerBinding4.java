/*
 * Binds a spinner to an adapter and an item-selected listener. Each setter marks its own dirty bit
 * and requests a rebind. executeBindings takes and clears the bits, sets the adapter on an adapter
 * or invalidate-all pass and installs a reused wrapper listener on a listener or invalidate-all
 * pass. Within one pass the adapter is applied before the listener.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.SpinnerBindingAdapter;
import app.location.ItemSelectedListener;
import com.tms.tada.R;

public final class SpinnerBinding4 extends SpinnerBinding3 {

    /**
     * Created for the first non-null listener and then reused; only its presenter is replaced.
     */
    public SpinnerBinding4.SpinnerItemListener itemSelectedListener;

    /**
     * Bit 1 is the adapter, bit 2 the listener and bit 4 invalidate-all; the constructor's
     * invalidateAll call replaces the -1 with 4.
     */
    public long dirtyFlags = -1L;

    public SpinnerBinding4(DataBindingComponent bindingComponent, View root) {

        // There are two slots, the root layout and the spinner, both found by layout tag, so no
        // include or id tables are needed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SpinnerBinding4(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, (Spinner) objects[1]);

        ((LinearLayout) objects[0]).setTag(null);

        spinner.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        SpinnerAdapter spinnerAdapter;

        ItemSelectedListener itemSelectedListener;

        SpinnerBinding4.SpinnerItemListener spinnerItemListener;

        long dirtyFlags;

        // Take and reset the flags together so that a concurrent setter's bit survives for the
        // next pass.
        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;

        }

        spinnerAdapter = this.mAdapter;

        itemSelectedListener = this.mListener;

        spinnerItemListener = null;

        // Example: after only setAdapter, flags are 1, so the adapter mask of 5 is nonzero and the
        // listener mask of 6 is zero; the listener stays as it was.
        long dirtyFlagsForSpinnerAdapter = dirtyFlags & 5L;

        long dirtyFlagsForItemSelectedListener = dirtyFlags & 6L;

        // A dirty null listener leaves spinnerItemListener null, and that null is passed to the
        // adapter helper below.
        if (dirtyFlagsForItemSelectedListener != 0 && itemSelectedListener != null) {

            spinnerItemListener = this.itemSelectedListener;

            if (spinnerItemListener == null) {

                spinnerItemListener = new SpinnerBinding4.SpinnerItemListener();

                this.itemSelectedListener = spinnerItemListener;

            }

            spinnerItemListener.presenter = itemSelectedListener;

        }

        if (dirtyFlagsForSpinnerAdapter != 0) {

            spinner.setAdapter(spinnerAdapter);

        }

        if (dirtyFlagsForItemSelectedListener != 0) {

            SpinnerBindingAdapter.setOnItemSelectedListener(spinner, spinnerItemListener);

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

            dirtyFlags = 4L;

        }

        requestRebind();

    }

    @Override

    public final boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Id 1 routes to setAdapter and id 16 to setListener; other ids report false.
        if (1 == variableId) {

            setAdapter((SpinnerAdapter) variable);

        } else if (16 == variableId) {

            setListener((ItemSelectedListener) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public final void setAdapter(SpinnerAdapter Adapter) {

        this.mAdapter = Adapter;

        synchronized (this) {

            dirtyFlags |= 1L;

        }

        notifyPropertyChanged(1);

        requestRebind();

    }

    @Override

    public final void setListener(ItemSelectedListener Listener) {

        this.mListener = Listener;

        synchronized (this) {

            dirtyFlags |= 2L;

        }

        notifyPropertyChanged(16);

        requestRebind();

    }

    /**
     * Forwards each selection to the current presenter with its parent, view, position and id
     * unchanged.
     */
    public static final class SpinnerItemListener implements SpinnerBindingAdapter.OnItemSelected {

        public ItemSelectedListener presenter;

        @Override

        public final void onItemSelected(AdapterView parent, View view, int position, long id) {

            this.presenter.onItemSelected(parent, view, position, id);

        }

    }

}
