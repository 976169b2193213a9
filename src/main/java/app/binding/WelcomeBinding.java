/*
 * Wires one click handler to four views of a welcome card: the date, info and status texts and the
 * card layout. setViewModel stores the handler and sets bit 1, and invalidateAll sets bit 2; both
 * request a rebind. executeBindings copies and clears the bits under the lock. When either bit is
 * set, all four views get the same reused wrapper, or lose their listeners when the handler is
 * null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class WelcomeBinding extends CardBinding {
    /**
     * Slots 5 to 9 come from these ids and are not passed on. Slots 1 to 4 are found through
     * binding tags and become the card's views.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    static {
        viewIndexMap.put(R.id.image_logo, 5);
        viewIndexMap.put(R.id.text_welcome_title, 6);
        viewIndexMap.put(R.id.image_phone, 7);
        viewIndexMap.put(R.id.text_phone, 8);
        viewIndexMap.put(R.id.text_policy_prefix, 9);
    }

    public ClickListener clickListener;
    public long dirtyFlags;

    public WelcomeBinding(DataBindingComponent bindingComponent, View view) {
        // Ten slots, one more than the highest index 9.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, viewIndexMap));
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View view, Object[] viewHolder) {
        // Slots go to the parent in the order 3, 2, 4, 1. Each must hold the widget type it is
        // cast to.
        super(bindingComponent, view, (TextView) viewHolder[3], (ConstraintLayout) viewHolder[2], (TextView) viewHolder[4], (TextView) viewHolder[1]);
        // invalidateAll below narrows this to bit 2.
        this.dirtyFlags = -1L;
        ((ConstraintLayout) viewHolder[0]).setTag(null);
        this.textDate.setTag(null);
        this.cardLayout.setTag(null);
        this.textInfo.setTag(null);
        this.textStatus.setTag(null);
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
        // Mask 3 matches a new handler or a full invalidation.
        if ((flags & 3) != 0 && clickHandler != null) {
            if (this.clickListener == null) {
                this.clickListener = new ClickListener();
            }
            clickListener = this.clickListener;
            clickListener.clickHandler = clickHandler;
        }
        if ((flags & 3) != 0) {
            // All four views share one wrapper, so the handler tells them apart by the view passed
            // to onClick.
            this.textDate.setOnClickListener(clickListener);
            this.cardLayout.setOnClickListener(clickListener);
            this.textInfo.setOnClickListener(clickListener);
            this.textStatus.setOnClickListener(clickListener);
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
        // Only variable id 9 is handled; other ids return false.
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
