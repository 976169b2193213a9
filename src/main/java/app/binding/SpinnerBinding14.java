/*
 * Binds a spinner to an adapter and to an ItemSelectedListener model that receives selection
 * events. Each setter stores its value, raises its bit in dirtyFlags and requests a rebind.
 * executeBindings takes and clears the flags under the lock. It sets the adapter on adapter or
 * full changes and installs a reused forwarding wrapper on model or full changes.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public final class SpinnerBinding14 extends SpinnerBinding13 {

    public ItemSelectedListenerWrapper cachedItemSelectedListener;
    // 0x1: adapter changed, 0x2: spinner model changed, 0x4: full rebind
    public long dirtyFlags;

    public SpinnerBinding14(DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 for the root LinearLayout and 1 for the spinner; the null arguments mean no
        // includes and no id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private SpinnerBinding14(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Spinner) bindings[1]);
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        this.spinner.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 lies inside both masks 0x5 and 0x6, so a full rebind re-applies the adapter and
            // the listener.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // No observable fields are registered by this binding.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 1 selects the adapter and id 16 the spinner model; any other id returns false.
        if (1 == variableId) {
            setAdapter((SpinnerAdapter) variable);
        } else if (16 == variableId) {
            setSpinnerModel((ItemSelectedListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setAdapter(SpinnerAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    @Override
    public final void setSpinnerModel(ItemSelectedListener SpinnerModel) {
        this.spinnerModel = SpinnerModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SpinnerAdapter adapter = this.adapter;
        ItemSelectedListener spinnerModel = this.spinnerModel;
        ItemSelectedListenerWrapper spinnerModelAndroidDatabindingAndroidWidgetAdapterViewOnItemSelectedListener = null;

        // Example: setSpinnerModel alone leaves 0x2, so 0x2 & 0x6 = 2 rebuilds the listener, while
        // 0x2 & 0x5 = 0 leaves the adapter untouched.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null model the local stays null, and null is passed on below instead of the
            // wrapper.
            if (spinnerModel != null) {
                // reuse one listener that forwards to the spinner model
                if (cachedItemSelectedListener == null) {
                    cachedItemSelectedListener = new ItemSelectedListenerWrapper();
                }
                cachedItemSelectedListener.handler = spinnerModel;
                spinnerModelAndroidDatabindingAndroidWidgetAdapterViewOnItemSelectedListener = cachedItemSelectedListener;
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.spinner.setAdapter(adapter);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            v0.a_2.a(this.spinner, spinnerModelAndroidDatabindingAndroidWidgetAdapterViewOnItemSelectedListener);
        }
    }

    /**
     * Passes all four selection arguments unchanged to the stored handler, which executeBindings
     * sets before handing the wrapper on.
     */
    public static final class ItemSelectedListenerWrapper
            implements v0.a_2.a_3 {
        public ItemSelectedListener handler;

        @Override
        public final void onItemSelected(AdapterView arg0,
                 android.view.View arg1,
                 int arg2,
                 long arg3) {
            this.handler.onItemSelected(arg0,arg1,arg2,arg3);
        }
    }
}
