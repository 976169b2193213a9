/*
 * Binds a card's number, its expiry date and a click handler onto a layout that also includes a
 * preset item panel, and redraws only what changed. Each setter stores its variable, sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose bits are set. It then lets the included panel bind
 * itself. Change events from the panel arrive through onFieldChange and only mark this binding
 * dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import paymethod.CardData;
import app.location.ClickListener;

import com.tms.tada.R;

public final class CardInfoBinding extends ButtonsBinding {
    /**
     * Twelve binding slots; the root layout at slot 0 includes item_preset, which is inflated into
     * slot 5 and becomes the panel.
     */
    public static final IncludedLayouts includes = new IncludedLayouts(12);

    /**
     * Maps the views that carry no binding expressions to slots 6 to 11, so mapBindings can place
     * them in the array without tags.
     */
    public static final SparseIntArray viewIdMap;
    /**
     * Created the first time a handler is bound and then reused; later passes only swap its
     * delegate.
     */
    public CardClickListener clickListener;
    // Bits: 1 preset panel, 2 handler, 4 model, 8 full rebind.
    public long mDirtyFlags;

    static {
        includes.setIncludes(0, new String[]{"item_preset"}, new int[]{5}, new int[]{R.layout.item_preset});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 6);
        viewIdMap.put(R.id.text_card_type, 7);
        viewIdMap.put(R.id.layout_card_number, 8);
        viewIdMap.put(R.id.text_card_number_title, 9);
        viewIdMap.put(R.id.layout_expire_date, 10);
        viewIdMap.put(R.id.text_expire_date_title, 11);
    }

    public CardInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includes, viewIdMap));
    }

    // Views are mapped once and handed to the base binding.
    private CardInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (Button) bindings[4],
                (ImageButton) bindings[1],
                (SwitchBinding) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[7],
                (TextView) bindings[3]);

        // All bits are set until invalidateAll below narrows the flags to the full-rebind bit 8.
        this.mDirtyFlags = -1L;

        // Clears the binding tags the layout left on the views, so they read as plain views.
        this.button.setTag(null);
        this.imageButton.setTag(null);
        // Links the included panel to this binding as its container, so rebind requests from the
        // panel are routed through this outer binding.
        if (panel != null) {
            panel.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstLabel.setTag(null);
        this.thirdLabel.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding, so the binding can be found
        // from the view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and reset under the lock, so a setter that runs during this
            // pass sets a fresh bit and triggers another pass instead of being lost.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ClickListener handler = this.handler;
        final CardData model = this.model;
        String firstText = null;
        String thirdText = null;


        CardClickListener listener = null;

        // Mask 10 is handler (2) or full rebind (8). The listener object is kept and only its
        // delegate changes, so both buttons keep the same listener instance.
        if ((10L & mDirtyFlags) != 0L && handler != null) {
            listener = clickListener;
            if (listener == null) {
                listener = new CardClickListener();
                clickListener = listener;
            }
            listener.delegate = handler;
        }

        // Mask 12 is model (4) or full rebind (8); with a null model both strings stay null and
        // the labels are cleared. Example: setModel alone gives flags 4; 4 & 12 = 4 updates the
        // labels, while 4 & 10 = 0 leaves the click listeners alone.
        if ((12L & mDirtyFlags) != 0L && model != null) {
            firstText = model.cardNumber;
            thirdText = model.expireDate;
        }

        // When the handler is null, listener is still null here, so both buttons lose their click
        // listener.
        if ((10L & mDirtyFlags) != 0L) {
            this.button.setOnClickListener(listener);
            this.imageButton.setOnClickListener(listener);
        }

        if ((12L & mDirtyFlags) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, firstText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, thirdText);
        }
        // Runs on every pass, so the included panel applies its own pending changes in the same
        // pass.
        panel.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the included panel; any other local field reports no change.
        switch (localFieldId) {
        case 0:
            SwitchBinding presetItem = (SwitchBinding) object;
            return fieldId == 0 && innerOnPresetModelChanged(presetItem, fieldId);
        }

        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // The binding is pending while any bit is set here or while the included panel still
            // has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (panel.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the flags instead of OR-ing them: bit 8 alone matches both masks in
            // executeBindings, so every view is rebound.
            mDirtyFlags = 8L;
        }
        panel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, final Object object) {
        // Variable id 9 is the handler and 12 is the model; false tells the caller that the id
        // does not belong to this layout.
        if (9 == fieldId) {
            this.setHandler((ClickListener) object);
        } else if (12 == fieldId) {
            this.setModel((CardData) object);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void setHandler(final ClickListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            // The bit is set before requestRebind, so the scheduled pass sees it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setModel(final CardData Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        requestRebind();
    }

    private boolean innerOnPresetModelChanged(final SwitchBinding object, final int index) {
        switch (index) {
        case 0:
            synchronized (this) {
                // Bit 1 is tested by no mask in executeBindings; it only keeps hasPendingBindings
                // true until the next pass clears the flags.
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards clicks from both buttons to the current delegate; the instance is attached only
     * after a non-null delegate has been set.
     */
    public static final class CardClickListener implements View.OnClickListener {
        public ClickListener delegate;

        @Override
        public final void onClick(final View view) {
            delegate.onClick(view);
        }
    }
}
