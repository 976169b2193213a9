/*
 * Binds a screen made of a close button and six included item layouts to one ServiceOrder and one
 * ClickListener. Setting the order sets bit 0x40 and setting the handler sets 0x80. A change
 * notice from an observed field sets one of bits 0x1 to 0x20, and invalidateAll sets 0x100.
 * executeBindings then hands the order to five included bindings, installs or clears the close
 * button's click forwarder, and finally runs each included binding's own pending pass. Included
 * bindings are linked back through mContainingBinding, and invalidateAll and hasPendingBindings
 * reach into each of them.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.order2.ServiceOrder;
import com.tms.tada.R;

public final class RecordFormBinding extends ButtonRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // Twelve slots in all; setIncludes(2, ...) places the six named layouts inside the view in
        // slot 2, with their bindings in slots 3 to 8, matched in order with the layout ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(2,
            new String[] {"item_record_case", "item_service_staff_for_record", "item_service_location_for_record", "item_estimated_price", "item_record_payment", "item_record_receipt"},
            new int[] {3, 4, 5, 6, 7, 8},
            new int[] {R.layout.item_record_case, R.layout.item_service_staff_for_record, R.layout.item_service_location_for_record, R.layout.item_estimated_price, R.layout.item_record_payment, R.layout.item_record_receipt});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill slots 9 to 11; the constructor does not keep them.
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.text_service_info_title, 10);
        sViewsWithIds.put(R.id.scroll_view, 11);
    }

    /**
     * Cached click forwarder, created by executeBindings the first time a non-null handler arrives
     * and reused afterwards.
     */
    public ClickHandlerAdapter mClickHandlerAdapter;

    public RecordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings uses sIncludes to create the six included bindings as it fills the twelve
        // slots.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RecordFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageButton) bindings[1]
            , (ItemImageBaseBinding) bindings[5]
            , (ServiceBaseBinding) bindings[3]
            , (LocationItemBinding) bindings[7]
            , (TextItemBinding) bindings[8]
            , (LinearPairBinding) bindings[6]
            , (TextPairWithTypeBinding) bindings[4]
            );
        // Slot 1 becomes closeButton; slots 3 to 8 are the included bindings passed to
        // ButtonRowBinding, and slots 9 to 11 are mapped but not kept.
        this.closeButton.setTag(null);
        // Each included binding is linked to this one, but only when its slot held a binding; a
        // linked binding's rebind requests go through this binding.
        if (this.headerView != null) {
            this.headerView.mContainingBinding = this;
        }
        if (this.titleView != null) {
            this.titleView.mContainingBinding = this;
        }
        if (this.cardView != null) {
            this.cardView.mContainingBinding = this;
        }
        if (this.detailView != null) {
            this.detailView.mContainingBinding = this;
        }
        if (this.footerView != null) {
            this.footerView.mContainingBinding = this;
        }
        if (this.actionView != null) {
            this.actionView.mContainingBinding = this;
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x100 falls inside both masks executeBindings tests, so every step of the next
                // pass runs; the included bindings are invalidated as well so their passes rewrite
                // everything.
                mDirtyFlags = 0x100L;
        }
        titleView.invalidateAll();
        actionView.invalidateAll();
        headerView.invalidateAll();
        footerView.invalidateAll();
        cardView.invalidateAll();
        detailView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock first, then each included binding in turn;
        // the first one with work pending ends the search with true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleView.hasPendingBindings()) {
            return true;
        }
        if (actionView.hasPendingBindings()) {
            return true;
        }
        if (headerView.hasPendingBindings()) {
            return true;
        }
        if (footerView.hasPendingBindings()) {
            return true;
        }
        if (cardView.hasPendingBindings()) {
            return true;
        }
        if (detailView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 6 takes a ServiceOrder and id 9 a ClickListener; an object of the wrong type for
        // either id fails the cast, and any other id returns false.
        if (6 == variableId) {
            setSheetViewModel((ServiceOrder) variable);
        }
        else if (9 == variableId) {
            setClickHandler((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setSheetViewModel(ServiceOrder SheetViewModel) {
        this.sheetViewModel = SheetViewModel;
        synchronized(this) {
            // Bit 0x40 is inside mask 0x140, so the next pass pushes this order into the included
            // bindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        requestRebind();
    }

    @Override
    public final void setClickHandler(ClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x80 is inside mask 0x180, so the next pass rebuilds the close button's
            // listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed field slot, 0 to 5, reported a change, and each slot
        // has its own bit from 0x1 to 0x20. Only field id 0 counts; other ids return false and
        // leave the flags alone. None of these bits is in either mask executeBindings tests, so on
        // their own they lead only to the included bindings' passes.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangePaymentViewModel(fieldId);
            case 2 :
                return onChangeCaseViewModel(fieldId);
            case 3 :
                return onChangeActionViewModel(fieldId);
            case 4 :
                return onChangeReceiptViewModel(fieldId);
            case 5 :
                return onChangeEditViewModel(fieldId);
        }
        return false;
    }
    /**
     * The five helpers below share one pattern: each sets a single bit, 0x2 to 0x20 for slots 1 to
     * 5, and returns true only for field id 0 so the library schedules a rebind.
     */
    public final boolean onChangePaymentViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCaseViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeActionViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeReceiptViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEditViewModel(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps a setter that runs during the
            // pass from being lost; its bits trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ServiceOrder SheetViewModel = this.sheetViewModel;
        ClickListener ClickHandler = this.clickHandler;
        ClickHandlerAdapter ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull = null;

        // Example: after setSheetViewModel alone the flags are 0x40, and 0x40 & 0x140 is non-zero,
        // so five included bindings receive the order; footerView is not given it here and only
        // runs its own pass below.
        if ((dirtyFlags & 0x140L) != 0) {
            this.headerView.setItem(SheetViewModel);
            this.titleView.setItem(SheetViewModel);
            this.cardView.setViewModel(SheetViewModel);
            this.detailView.setItem(SheetViewModel);
            this.actionView.setItem(SheetViewModel);
        }
        if ((dirtyFlags & 0x180L) != 0) {
                // With a null handler the forwarder variable stays null, so the close button's
                // listener is cleared below. Otherwise the cached forwarder receives the new
                // handler, and the button keeps the same listener object across handler changes.
                if (ClickHandler != null) {
                    // the click adapter is created once and reused
                    ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull = mClickHandlerAdapter;
                    if (ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull == null) {
                        ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull = new ClickHandlerAdapter();
                        mClickHandlerAdapter = ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull;
                    }
                    ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull.value = ClickHandler;
                }
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.closeButton.setOnClickListener(ClickHandlerMClickListenerAndroidViewViewOnClickAndroidXAppcompatWidgetCloseButtonGetClickHandlerNull);
        }
        // Included bindings run last so they see the values set above in this same pass;
        // executeBindingsInternal returns early for a binding with nothing pending.
        titleView.executeBindingsInternal();
        actionView.executeBindingsInternal();
        headerView.executeBindingsInternal();
        footerView.executeBindingsInternal();
        cardView.executeBindingsInternal();
        detailView.executeBindingsInternal();
    }

    /**
     * Forwards each click to whichever ClickListener is currently in value. executeBindings sets
     * value to a non-null handler before installing the forwarder, so value is filled whenever the
     * forwarder is attached.
     */
    public static final class ClickHandlerAdapter implements View.OnClickListener {
        public ClickListener value;
        @Override
        public final void onClick(View arg0) { 
            this.value.onClick(arg0); 
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x100.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
