/*
 * Binds a spinner to a SpinnerAdapter and to a selection handler. Setting either variable flags a
 * bit in mDirtyFlags and requests a rebind. executeBindings takes the flags and sets the adapter.
 * It then passes a reused selection listener, or null, to v0.a_2.a together with the spinner. The
 * layout has no included layouts and no observable fields, so onFieldChange never reports a
 * change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ItemSelectedListener;

import com.tms.tada.R;

public final class CountyBinding extends SpinnerBaseBinding {
    /**
     * Maps the text and layout views, which have no binding expressions, to slots 2 and 3.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Kept between passes; only its target changes when a new handler is bound.
     */
    public CountySelectListener clickListener;
    // Bits: 1 adapter, 2 handler, 4 full rebind.
    public long mDirtyFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_county, 2);
        viewIdMap.put(R.id.layout_county, 3);
    }

    public CountyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdMap));
    }

    // Views are mapped once and handed to the base binding.
    private CountyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Spinner) bindings[1]);
        // All bits are set until invalidateAll narrows them to the full-rebind bit 4.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.spinner.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final SpinnerAdapter adapter = this.adapter;
        final ItemSelectedListener handler = this.handler;

        // Mask 5 is adapter (1) or full rebind (4); a null adapter is passed to the spinner as it
        // is.
        if ((5L & mDirtyFlags) != 0L) {
            spinner.setAdapter(adapter);
        }

        CountySelectListener listener = null;

        // Mask 6 is handler (2) or full rebind (4). Example: setHandler alone gives flags 2; 2 & 6
        // = 2 rebinds the listener, while 2 & 5 = 0 leaves the adapter untouched.
        if ((6L & mDirtyFlags) != 0L && handler != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new CountySelectListener();
                clickListener = listener;
            }
            listener.target = handler;
        }

        // Also runs when the handler is null, in which case null is passed as the listener.
        if ((6L & mDirtyFlags) != 0L) {
            v0.a_2.a(this.spinner, listener);
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        boolean variableSet = true;
        // Id 1 is the adapter and 16 is the handler; any other id returns false.
        if (1 == fieldId) {
            setAdapter((SpinnerAdapter) object);
        } else if (16 == fieldId) {
            setHandler((ItemSelectedListener) object);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(final SpinnerAdapter Adapter) {
        this.adapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(1);
        this.requestRebind();
    }

    @Override
    public final void setHandler(final ItemSelectedListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(16);
        this.requestRebind();
    }

    /**
     * Forwards each selection, with its parent, view, position and id, to target; target is set
     * before the instance is passed on.
     */
    public static final class CountySelectListener implements v0.a_2.a_3 {
        public ItemSelectedListener target;

        @Override
        public final void onItemSelected(final AdapterView parent, final View view, final int position,
                final long id) {
            this.target.onItemSelected(parent, view, position, id);
        }
    }
}
