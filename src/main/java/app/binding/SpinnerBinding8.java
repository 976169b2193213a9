/*
 * Binds a single spinner inside a linear layout. A SpinnerAdapter variable supplies its items, and
 * an ItemSelectedListener variable receives selections through a reused SelectionHandler. Each
 * setter records its own bit and requests a rebind. executeBindings then applies only the adapter,
 * only the listener, or both, depending on which bits were set.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import adapters.SpinnerBindingAdapter;
import app.location.ItemSelectedListener;

public final class SpinnerBinding8 extends SpinnerBinding7 {

    /**
     * Created on the first pass that has a listener and reused afterwards; only its listener field
     * is replaced.
     */
    public SelectionHandler selectionHandler;

    /**
     * 0x1 marks a new adapter, 0x2 a new listener and 0x4 a full invalidate.
     */
    public long dirtyFlags = -1;

    public SpinnerBinding8(DataBindingComponent bindingComponent, View root) {
        // With no included layouts and no extra ids, the two-entry array holds just the root
        // layout and the spinner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private SpinnerBinding8(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root
            , (Spinner) os[1]
        );
        ((LinearLayout) os[0]).setTag(null);
        this.spinner.setTag(null);
        root.setTag(R.id.dataBinding, this);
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
        ItemSelectedListener itemSelectedListener = this.viewModel;
        SelectionHandler selectionHandler = null;
        // 0x6 combines 0x4 and 0x2. With a null listener, selectionHandler stays null and null is
        // passed to SpinnerBindingAdapter.
        if ((dirtyFlags & 0x6L) != 0) {
            if (itemSelectedListener != null) {
                selectionHandler = this.selectionHandler;
                if (selectionHandler == null) {
                    selectionHandler = new SelectionHandler();
                    this.selectionHandler = selectionHandler;
                }
                selectionHandler.listener = itemSelectedListener;
            }
        }
        // 0x5 combines 0x4 and 0x1. Example: setAdapter alone leaves 0x1. Since 0x1 & 0x5 is
        // nonzero and 0x1 & 0x6 is zero, only the adapter is replaced.
        if ((dirtyFlags & 0x5L) != 0) {
            this.spinner.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            SpinnerBindingAdapter.setOnItemSelectedListener(this.spinner, selectionHandler);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 lies in both masks, so a full invalidate sets both the adapter and the
                // listener.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 goes to setAdapter and id 16 goes to setViewModel; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setAdapter((SpinnerAdapter) variable);
        }
        else if (16 == variableId) {
            setViewModel((ItemSelectedListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAdapter(SpinnerAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public void setViewModel(ItemSelectedListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Forwards each selection, with all four arguments unchanged, to the listener stored by
     * executeBindings.
     */
    public static final class SelectionHandler implements SpinnerBindingAdapter.OnItemSelectedListener {
        public ItemSelectedListener listener;

        @Override
        public void onItemSelected(AdapterView arg0,android.view.View arg1,int arg2,long arg3) {
            this.listener.onItemSelected(arg0, arg1, arg2, arg3);
        }
    }
}
