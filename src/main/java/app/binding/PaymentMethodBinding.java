/*
 * Binds a layout holding a button and a recycler view to a ClickListener, which reaches the button
 * through a reused PaymentClickListener wrapper. There are two dirty bits: 1 when the listener is
 * set and 2 for a full invalidate. executeBindings copies and clears them under a lock, and
 * rewires the button if either bit is set. No observable fields are registered, so onFieldChange
 * never marks anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ClickListener;

import com.tms.tada.R;

public final class PaymentMethodBinding extends RecyclerPanelBinding {
    public static final SparseIntArray iViewsWithIds;

    public long mDirtyFlags = ~0L;
    public PaymentClickListener clickListener;

    static {
        // Views found by id fill slots 2 to 4 of a five-slot array; slots 0 and 1 are the root and
        // the button.
        iViewsWithIds = new SparseIntArray();
        iViewsWithIds.put(R.id.title_bar, 2);
        iViewsWithIds.put(R.id.tv_my_payment, 3);
        iViewsWithIds.put(R.id.view_payment, 4);
    }

    public PaymentMethodBinding(DataBindingComponent iBindingComponent, View iRoot) {
        this(iBindingComponent, iRoot, ViewDataBinding.mapBindings(iBindingComponent, iRoot, 5, null, iViewsWithIds));
    }

    // The views are mapped once and handed on, so the super call can use them.
    private PaymentMethodBinding(DataBindingComponent iBindingComponent, View iRoot, Object[] bindings) {
        // Slot 4, the view_payment entry, is passed on as the recycler view.
        super(iBindingComponent, iRoot, (ImageButton) bindings[1], (RecyclerView) bindings[4]);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        iRoot.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ClickListener iViewModel = this.viewModel;
        // Mask 3 covers both bits, so any pass that follows setViewModel or invalidateAll rewires
        // the button.
        long j = dirtyFlag & 3L;
        PaymentClickListener iClickListener;
        // A null view model gives a null listener, which clears the button's click handler.
        if (j != 0L && iViewModel != null) {
            iClickListener = this.clickListener;
            if (iClickListener == null) {
                iClickListener = new PaymentClickListener();
                this.clickListener = iClickListener;
            }
            iClickListener.listener = iViewModel;
        } else {
            iClickListener = null;
        }
        if (j != 0L) {
            this.button.setOnClickListener(iClickListener);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 2 overwrites a pending bit 1; that is harmless, because the mask of 3
            // still rebinds the button.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int index, Object mObservable, int iLocalFieldId) {
        // Nothing observable is bound, so no field change ever needs a rebind.
        return false;
    }

    @Override
    public final boolean setVariable(int iVariableId, Object object) {
        boolean objectBoolean;
        // Variable id 9 is the only one this binding takes; any other id returns false.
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
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class PaymentClickListener implements View.OnClickListener {
        public ClickListener listener;

        @Override
        public final void onClick(View view) {
            // listener is non-null here, because the wrapper is attached only after a non-null
            // view model has been stored in it.
            this.listener.onClick(view);
        }
    }
}
