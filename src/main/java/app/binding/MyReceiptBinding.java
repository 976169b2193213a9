/*
 * Binds a receipt list screen: an image button gets a click listener that forwards to the bound
 * handler, and the list view gets the bound adapter. The setters set bits 0x1 (handler) and 0x2
 * (adapter), and invalidateAll sets 0x4. executeBindings takes a snapshot of these bits, clears
 * them, then touches only the views whose masks match. Nothing observable is registered, so
 * onFieldChange returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class MyReceiptBinding extends ListBinding {

    /**
     * Slots 3 and 4 hold the title bar and heading; slot 1 is the image button, slot 2 the list
     * and slot 0 the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Reused across rebinds, so only its handler reference is swapped.
     */
    public MyReceiptClickListener handlerListener;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.title_bar, 3);
        VIEWS_WITH_IDS.put(R.id.tv_my_receipt, 4);
    }

    public MyReceiptBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 5, null, VIEWS_WITH_IDS));
    }

    private MyReceiptBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (ImageButton) bindings[1], (ListView) bindings[2]);

        this.button.setTag(null);
        this.list.setTag(null);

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
        BaseAdapter adapter = this.adapter;

        // The handler mask 0x5 and the adapter mask 0x6 share the full-rebind bit 0x4. Example:
        // setAdapter alone leaves a snapshot of 0x2, so 0x6 & 0x2 is non-zero and the adapter is
        // set, while 0x5 & 0x2 is zero and the button's listener stays as it was.
        long bindingFlag1 = 0x5L & dirtyFlags; // handler

        MyReceiptClickListener paymentHandler;
        // With no handler the listener is null, which clears click handling on the button at the
        // next handler or full rebind.
        if (bindingFlag1 != 0 && handler != null) {

            paymentHandler = this.handlerListener;
            if (paymentHandler == null) {
                paymentHandler = new MyReceiptClickListener();
                this.handlerListener = paymentHandler;
            }
            paymentHandler.handler = handler;
        } else {
            paymentHandler = null;
        }

        long bindingFlag2 = 0x6L & dirtyFlags; // adapter

        if (bindingFlag1 != 0) {
            // handler
            this.button.setOnClickListener(paymentHandler);
        }
        if (bindingFlag2 != 0) {
            // adapter
            this.list.setAdapter(adapter);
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
            // Assigned rather than ORed, because 0x4 alone selects both masks.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        boolean result = true;
        // Ids 9 and 29 are the only variables here; any other returns false.
        switch (variableId) {

            case 9:
                setHandler((ClickListener) value);

                break;
            case 29:
                setAdapter((BaseAdapter) value);

                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final void setHandler(ClickListener value) {

        this.handler = value;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setAdapter(BaseAdapter value) {

        // The field is stored before bit 0x2 is set, so the scheduled bind reads the new adapter.
        this.adapter = value;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(29);
        requestRebind();
    }

    /**
     * Forwards clicks to the handler; executeBindings attaches it only after assigning a non-null
     * handler.
     */
    public static final class MyReceiptClickListener implements View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(View view) {
            this.handler.onClick(view);
        }
    }
}
