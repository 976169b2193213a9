/*
 * Binds a list screen's add button to a click handler. setViewModel stores the handler, sets bit 1
 * and requests a rebind, while invalidateAll sets bit 2. executeBindings copies and clears the
 * bits under the lock. When either bit is set, it attaches a reused wrapper to the button, or
 * removes the button's listener if the handler is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class ComboBoxBinding extends ButtonListBinding {
    /**
     * Slots 2 to 4 come from these ids. Slot 0 is the root and slot 1 the add button, both found
     * through binding tags.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.title_bar, 2);
        viewIndexMap.put(R.id.tv_my_combo, 3);
        viewIndexMap.put(R.id.lv_my_combo, 4);
    }

    public ClickListener listener;
    public long dirtyFlags;

    public ComboBoxBinding(DataBindingComponent bindingComponent, View view) {
        // Five slots, one more than the highest index 4.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewIndexMap));
    }

    private ComboBoxBinding(DataBindingComponent bindingComponent, View view, Object[] viewHolder) {
        super(bindingComponent, view, (ImageButton) viewHolder[1], (ListView) viewHolder[4]);
        // invalidateAll below narrows this to bit 2.
        this.dirtyFlags = -1L;
        this.addButton.setTag(null);
        ((ConstraintLayout) viewHolder[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        ClickListener clickListener = null;
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        app.location.ClickListener clickHandler = this.mViewModel;
        // Mask 3 covers the handler bit and the invalidate bit, so either a new handler or a full
        // invalidation rewires the button.
        if ((flags & 3) != 0 && clickHandler != null) {
            if (this.listener == null) {
                this.listener = new ClickListener();
            }
            clickListener = this.listener;
            clickListener.clickHandler = clickHandler;
        }
        if ((flags & 3) != 0) {
            // A null handler leaves clickListener null, which removes any earlier listener.
            this.addButton.setOnClickListener(clickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled = true;
        // Only variable id 9 is accepted; every other id returns false.
        if (9 == variableId) {
            setViewModel((app.location.ClickListener) variable);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public final void setViewModel(app.location.ClickListener clickHandler) {
        this.mViewModel = clickHandler;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener clickHandler;

        @Override
        public final void onClick(View view) {
            // This wrapper is attached only with a non-null handler, so clickHandler is set
            // whenever this runs.
            this.clickHandler.onClick(view);
        }
    }
}
