/*
 * Binds a photo screen whose only bound behaviour is the image button's click listener, which
 * forwards to the bound handler. The mapped array holds seventeen views, and thirteen of them are
 * passed to the superclass. setHandler marks bit 0x1 and invalidateAll sets 0x2. executeBindings
 * takes a snapshot of those bits, clears them and reattaches the listener when either one is
 * present. No observable fields are registered, so onFieldChange returns false.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;

import com.tms.tada.R;

public final class PhotoGridBinding extends ScrollBinding {

    /**
     * Maps fifteen view ids to slots 2 to 16; slot 0 is the root and slot 1 the image button,
     * which has no entry here.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Reused across rebinds; only its handler reference changes.
     */
    public PhotoGridClickListener handlerListener;
    public long mDirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.title_bar, 2);
        VIEWS_WITH_IDS.put(R.id.text_photo_title, 3);
        VIEWS_WITH_IDS.put(R.id.scroll_view, 4);
        VIEWS_WITH_IDS.put(R.id.layout_first_plate, 5);
        VIEWS_WITH_IDS.put(R.id.first_plate_photo, 6);
        VIEWS_WITH_IDS.put(R.id.layout_second_plate, 7);
        VIEWS_WITH_IDS.put(R.id.second_plate_photo, 8);
        VIEWS_WITH_IDS.put(R.id.layout_first_car, 9);
        VIEWS_WITH_IDS.put(R.id.first_car_photo, 10);
        VIEWS_WITH_IDS.put(R.id.layout_second_car, 11);
        VIEWS_WITH_IDS.put(R.id.second_car_photo, 12);
        VIEWS_WITH_IDS.put(R.id.layout_situation, 13);
        VIEWS_WITH_IDS.put(R.id.situation_photo, 14);
        VIEWS_WITH_IDS.put(R.id.layout_other, 15);
        VIEWS_WITH_IDS.put(R.id.other_photo, 16);
    }

    public PhotoGridBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 17, null, VIEWS_WITH_IDS));
    }

    private PhotoGridBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // The arguments follow the superclass's parameter order, not slot order, so each cast must
        // stay matched to its slot whenever the layout changes.
        super(bindingComponent, rootView,
                (HorizontalScrollView) bindings[10],
                (HorizontalScrollView) bindings[6],
                (ImageButton) bindings[1],
                (LinearLayout) bindings[9],
                (LinearLayout) bindings[5],
                (LinearLayout) bindings[15],
                (LinearLayout) bindings[11],
                (LinearLayout) bindings[7],
                (LinearLayout) bindings[13],
                (HorizontalScrollView) bindings[16],
                (HorizontalScrollView) bindings[12],
                (HorizontalScrollView) bindings[8],
                (HorizontalScrollView) bindings[14]);

        // Clears the tag the layout left on the view for slot lookup; the root gets the same
        // below.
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

        // Example: the constructor's invalidateAll leaves 0x2 and setHandler adds 0x1; either way
        // 0x3 & flags is non-zero and the listener is set, or set to null when no handler is
        // bound.
        long bindingFlag1 = 0x3L & dirtyFlags; // handler

        PhotoGridClickListener paymentHandler;
        if (bindingFlag1 != 0 && handler != null) {

            paymentHandler = this.handlerListener;
            if (paymentHandler == null) {
                paymentHandler = new PhotoGridClickListener();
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
            // 0x2 is the full-rebind bit and lies inside the 0x3 mask.
            this.mDirtyFlags = 0x2L;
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
        } else {
            result = false;
        }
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

    /**
     * Forwards clicks to the handler; executeBindings attaches it only after assigning a non-null
     * handler.
     */
    public static final class PhotoGridClickListener implements View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(View view) {
            this.handler.onClick(view);
        }
    }
}
