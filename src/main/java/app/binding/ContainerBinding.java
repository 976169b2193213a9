/*
 * Binds a single button inside a constrained root and attaches a click listener that forwards to
 * the bound handler. setHandler marks bit 0x1 and invalidateAll sets 0x2. executeBindings takes a
 * snapshot of those bits, clears them and reattaches the listener when either one is set. No
 * observable fields are registered, so onFieldChange never marks anything.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class ContainerBinding extends ButtonLayoutBinding2 {

    /**
     * Maps the container view id to slot 2; slot 1 is the button and slot 0 the root, three slots
     * in all.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Reused across rebinds; only its handler reference changes.
     */
    public ContainerClickListener handlerListener;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.view_container, 2);
    }

    public ContainerBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3, null, VIEWS_WITH_IDS));
    }

    private ContainerBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (Button) bindings[1], (LinearLayout) bindings[2]);

        this.button.setTag(null);

        ((ConstraintLayout) bindings[0]).setTag(null);

        rootView.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ClickListener handler = this.handler;

        // Mask 0x3 covers both a handler change and a full rebind, so the first bind after
        // construction sets the listener, which is null if no handler is bound yet.
        long bindingFlag1 = 0x3L & dirtyFlags; // handler

        ContainerClickListener paymentHandler;
        if (bindingFlag1 != 0 && handler != null) {

            paymentHandler = this.handlerListener;
            if (paymentHandler == null) {
                paymentHandler = new ContainerClickListener();
                this.handlerListener = paymentHandler;
            }
            paymentHandler.handler = handler;
        } else {
            paymentHandler = null;
        }

        if (bindingFlag1 != 0) {
            // handler
            this.button.setOnClickListener(paymentHandler);
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        synchronized (this) {

            if ((this.mDirtyFlags != 0))
                return true;
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the full-rebind flag and lies inside the 0x3 mask.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean result;

        // Variable id 9 is the only one handled; any other returns false.
        if (9 == variableId) {
            setHandler((ClickListener) value);
            result = true;
        } else
            result = false;
        return result;
    }

    @Override
    public final void setHandler(ClickListener value) {

        // The field is stored before the bit is set, so the scheduled bind reads the new handler.
        this.handler = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    public static final class ContainerClickListener implements View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(View view) {
            this.handler.onClick(view);
        }
    }
}
