/*
 * Binds a layout with a close button and an included item_estimated_price layout to a
 * ClickListener. Bits in mDirtyFlags record what changed: 1 for the included binding, 2 for the
 * listener and 4 for a full invalidate. setViewModel and invalidateAll set bits and request a
 * rebind. executeBindings then clears the bits under a lock, puts a reusable
 * EstimatedPriceClickListener on the close button, and runs the included binding's own pending
 * work.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

public final class EstimatedPriceBinding extends ButtonPanelBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS;

    public long mDirtyFlags = ~0L;
    public EstimatedPriceClickListener clickListener;

    static {
        // Ten slots in all; the layout in slot 2 includes item_estimated_price, and that binding
        // lands in slot 3.
        INCLUDES = new ViewDataBinding.IncludedLayouts(10);
        INCLUDES.setIncludes(2, new String[]{"item_estimated_price"}, new int[]{3},
                new int[]{R.layout.item_estimated_price});
        // Views found by id fill slots 4 to 9 of the same ten-slot array.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.title_bar, 4);
        VIEWS.put(R.id.tv_status, 5);
        VIEWS.put(R.id.scroll_view, 6);
        VIEWS.put(R.id.layout_coupon, 7);
        VIEWS.put(R.id.text_insurance, 8);
        VIEWS.put(R.id.imb_edit, 9);
    }

    public EstimatedPriceBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count 10 must match the size declared in INCLUDES, or the indices read below
        // would be out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, INCLUDES, VIEWS));
    }

    // The views are mapped once and handed on, so the super call can use them.
    private EstimatedPriceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ImageButton) bindings[1],
                (ConstraintLayout) bindings[7],
                (LinearPairBinding) bindings[3],
                (TextView) bindings[8]);
        // Bound views have their tags cleared, while the root gets this binding as its tag so the
        // binding can be looked up from the view.
        this.closeButton.setTag(null);
        ViewDataBinding binding = this.content;
        // Linking the included binding back to this one sends its rebind requests through this
        // binding.
        if (binding != null) {
            binding.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 4 so that the first pass binds everything.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        // The flags are copied and cleared under the lock, so a change made during this pass sets
        // fresh bits for the next one.
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClickListener iViewModel = this.viewModel;
        // Mask 6 covers the listener bit 2 and the invalidate bit 4; flags of just 1, an
        // included-field change, give 0 and leave the click wiring alone.
        long j = dirtyFlag & 6L;
        EstimatedPriceClickListener iClickListener;
        // With a null view model the button gets a null listener, which removes any previous
        // handler.
        if (j != 0L && iViewModel != null) {
            iClickListener = this.clickListener;
            // A single wrapper is reused across passes; only its target changes.
            if (iClickListener == null) {
                iClickListener = new EstimatedPriceClickListener();
                this.clickListener = iClickListener;
            }
            iClickListener.listener = iViewModel;
        } else {
            iClickListener = null;
        }
        if (j != 0L) {
            this.closeButton.setOnClickListener(iClickListener);
        }
        // The included binding is run on every pass, whatever bits were set here.
        this.content.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(int index, Object mObservable, int iLocalFieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is tracked; other indices report no change.
        if (index != 0) {
            return false;
        }
        LinearPairBinding includedBinding = (LinearPairBinding) mObservable;
        if (iLocalFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // The value is assigned, not ORed, so bits 1 and 2 are dropped; bit 4 alone still
            // passes the mask of 6, so everything is rebound anyway.
            this.mDirtyFlags = 4L;
        }

        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int iVariableId, Object object) {
        boolean objectBoolean;
        // Only variable id 9 is accepted; returning false tells the caller the variable belongs to
        // another binding.
        if (9 == iVariableId) {
            setViewModel((ClickListener) object);
            objectBoolean = true;
        } else {
            objectBoolean = false;
        }
        return objectBoolean;
    }

    @Override
    public final void setViewModel(ClickListener iClickListener) {
        this.viewModel = iClickListener;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class EstimatedPriceClickListener implements View.OnClickListener {
        public ClickListener listener;

        @Override
        public final void onClick(View v) {
            // The listener is always set before this wrapper is attached, because executeBindings
            // installs it only when the view model is non-null.
            this.listener.onClick(v);
        }
    }
}
