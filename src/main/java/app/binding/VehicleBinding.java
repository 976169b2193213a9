/*
 * Binds a vehicle list screen: the bound BaseAdapter feeds the list view, and the bound
 * ClickListener receives close-button clicks. setAdapter and setListener each set a bit in
 * dirtyFlags and request a rebind. executeBindings clears the bits under the lock and applies only
 * the parts whose bit, or the full-refresh bit, is set. A new adapter therefore does not rewire
 * the button, and a new listener does not reset the list.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class VehicleBinding extends ListBinding2 {


    /***
     * view ids mapped to their binding indexes
     */

    public final static SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 3 to 5 are found by id; slot 5, the vehicle title text, is also passed to the
        // superclass.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_bar, 3);
        VIEWS_WITH_IDS.put(R.id.tv_my_vehicle, 4);
        VIEWS_WITH_IDS.put(R.id.text_vehicle_title, 5);

    }

    /*** Click listener wrapper */
    public OnClickListenerImpl clickListener;
    /**
     * Bit 1: adapter set; bit 2: listener set; bit 4: full refresh. invalidateAll in the
     * constructor replaces the -1 start value.
     */
    public long dirtyFlags = -1L;

    public VehicleBinding(final DataBindingComponent mBindingComponent, final View root) {
        // Six slots: slot 0 is the root ConstraintLayout, slot 1 the close button and slot 2 the
        // list view.
        this(mBindingComponent, root, mapBindings(mBindingComponent, root, 6, null, VIEWS_WITH_IDS));
    }

    private VehicleBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root,
                (android.widget.ImageButton) bindings[1],
                (android.widget.ListView) bindings[2],
                (android.widget.TextView) bindings[5]);

        this.closeButton.setTag(null);
        this.listView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }


    /** applies the dirty flags: click listener and adapter */
    @Override
    public void executeBindings() {

        long currentDirtyFlags;
        android.widget.BaseAdapter adapter;
        ClickListener listener;
        OnClickListenerImpl clickListenerAndListener = null;

        synchronized (this) {

            currentDirtyFlags = dirtyFlags;
            dirtyFlags = 0;

        }
        adapter = this.mAdapter;
        listener = this.mListener;

        // Mask 6 is the listener bit or the full-refresh bit. A null listener leaves the wrapper
        // null and clears the close button's listener below.
        if ((currentDirtyFlags & 0x6) != 0) {
            if((currentDirtyFlags & 0x6) != 0) {
                if(listener != null) {
                    if(clickListener == null) {
                        clickListenerAndListener = new OnClickListenerImpl();
                        clickListener = clickListenerAndListener;

                    } else {
                        clickListenerAndListener = clickListener;
                    }
                    // One wrapper is reused across rebinds; only its handler changes.
                    clickListenerAndListener.handler = listener;
                }
            }
        }

        if ((currentDirtyFlags & 0x6) != 0) {
            this.closeButton.setOnClickListener(clickListenerAndListener);
        }
        // Mask 5 is the adapter bit or the full-refresh bit, and a null adapter is passed on as
        // is. For example, after setAdapter alone the flags are 1, so 1 & 6 is 0 and only this
        // branch runs.
        if ((currentDirtyFlags & 0x5) != 0) {
            this.listView.setAdapter(adapter);
        }
    }
    @Override
    public boolean setVariable(int variableId, Object value) {
        // 35 is the adapter's variable id and 9 the listener's; any other id returns false.
        switch (variableId) {
            case 35:
                setAdapter((BaseAdapter) value);
                return true;
            case 9:
                setListener((ClickListener) value);
                return true;
            default: return false;
        }
    }

    @Override
    public boolean onFieldChange(int i, Object object, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setListener(ClickListener object) {
        this.mListener = object;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setAdapter(BaseAdapter object) {
        this.mAdapter = object;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        requestRebind();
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
            dirtyFlags = 4;
        }
        requestRebind();
    }


    /*** Forwards clicks to the bound listener */
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(android.view.View view) {
            this.handler.onClick(view);
        }
    }

}
