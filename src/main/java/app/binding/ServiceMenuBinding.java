/*
 * Binds a service menu of seven tagged ConstraintLayout sections to a ClickListener item. setItem
 * stores the item and marks bit 1, and invalidateAll marks bit 2. When either bit is set,
 * executeBindings hands the sections a single reused forwarding listener, or null when there is no
 * item. Within this class only setItem and invalidateAll set bits, because no observable fields
 * are registered.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import com.tms.tada.R;

public final class ServiceMenuBinding extends ConstraintLayoutsBinding {

    /**
     * Slots 7 to 19 of the 20-slot mapBindings array hold untagged views; slots 0 to 6 are the
     * tagged sections.
     */
    public static final SparseIntArray viewIdMap;
    public ServiceMenuClickListener clickListener;
    public long pendingFlags;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.text_service_title, 7);
        viewIdMap.put(R.id.iv_drag_away, 8);
        viewIdMap.put(R.id.tv_drag_away, 9);
        viewIdMap.put(R.id.iv_gasoline, 10);
        viewIdMap.put(R.id.tv_gasoline, 11);
        viewIdMap.put(R.id.iv_electric, 12);
        viewIdMap.put(R.id.tv_electric, 13);
        viewIdMap.put(R.id.iv_drag_out, 14);
        viewIdMap.put(R.id.tv_drag_out, 15);
        viewIdMap.put(R.id.iv_water, 16);
        viewIdMap.put(R.id.tv_water, 17);
        viewIdMap.put(R.id.iv_tire, 18);
        viewIdMap.put(R.id.tv_tire, 19);
    }

    public ServiceMenuBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, null, viewIdMap));
    }

    private ServiceMenuBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The sections are passed in the fixed slot order 1, 4, 3, 2, 0, 6, 5. Changing that order
        // changes which layout each section field holds.
        super(bindingComponent, root, (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[0],
                (ConstraintLayout) bindings[6], (ConstraintLayout) bindings[5]);
        // Every bit starts set; the invalidateAll call at the end of the constructor then sets the
        // mask to 2 and schedules the first bind.
        this.pendingFlags = -1;
        this.section1.setTag(null);
        this.section2.setTag(null);
        this.section3.setTag(null);
        this.section4.setTag(null);
        this.section5.setTag(null);
        this.section6.setTag(null);
        this.section7.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;
        // Reads and clears the mask under the lock in one step, so a concurrent setItem is not
        // lost.
        synchronized (this) {
            _flags = this.pendingFlags;
            this.pendingFlags = 0;
        }
        final ClickListener item = this.item;
        ServiceMenuClickListener clickListener2;
        // Mask 3 covers setItem (1) and invalidateAll (2). For example, setItem with a new item
        // gives flags 1: the cached forwarder keeps its identity and only has its viewModel
        // replaced.
        if ((_flags & 3) != 0) {
            if (item != null) {
                clickListener2 = this.clickListener;
                if (clickListener2 == null) {
                    clickListener2 = new ServiceMenuClickListener();
                    this.clickListener = clickListener2;
                }
                clickListener2.viewModel = item;
            } else {
                clickListener2 = null;
            }
        } else {
            clickListener2 = null;
        }
        // Sections 1 to 4, 6 and 7 share the one forwarder, so a click on any of them calls
        // item.onClick with the clicked view.
        if ((_flags & 3) != 0) {
            this.section1.setOnClickListener(clickListener2);
            this.section2.setOnClickListener(clickListener2);
            this.section3.setOnClickListener(clickListener2);
            this.section4.setOnClickListener(clickListener2);
            this.section6.setOnClickListener(clickListener2);
            this.section7.setOnClickListener(clickListener2);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.pendingFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * No local fields are registered, so every field change returns false.
     */
    @Override
    public final boolean onFieldChange(final int mLocalFieldId, final Object mObservable, final int n) {
        final boolean b = false;
        switch (mLocalFieldId) {
            default: {
                return b;
            }
        }
    }

    /**
     * Only variable id 9 is accepted and routed to setItem; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, final Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setItem((ClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Views change only when the scheduled executeBindings runs, not when the item is stored.
     */
    @Override
    public final void setItem(final ClickListener item) {
        this.item = item;
        synchronized (this) {
            this.pendingFlags |= 1;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }

    /**
     * The forwarder is kept across rebinds, and each rebind with a non-null item replaces its
     * viewModel.
     */
    public static final class ServiceMenuClickListener implements View.OnClickListener {
        public ClickListener viewModel;

        @Override
        public final void onClick(final View view) {
            this.viewModel.onClick(view);
        }
    }
}
