/*
 * Binds a service-preview panel. A ClickListener handler and an AppSession item are pushed into
 * one button and two included child bindings. The handler drives the button's cached click
 * listener and is also handed to both children, while the item is handed to both children as their
 * data. Setters mark dirty bits and request a rebind; executeBindings snapshots the bits, updates
 * only the matching targets, then runs the children's pending bindings so the whole panel updates
 * in one pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class ServicePreviewBinding extends ActionPanelBinding {
    /**
     * The root, at index 0, includes two layouts whose bindings go to slots 2 and 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    /**
     * The centre layout is found by id and stored in slot 4.
     */
    public static final SparseIntArray VIEW_IDS;

    /**
     * Listener cached across rebinds, created on the first pass with a non-null handler.
     */
    public PreviewClickHandler clickHandler;

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] { "item_service_preview_content", "item_service_preview_payment" }, new int[] { 2, 3 }, new int[] { R.layout.item_service_preview_content, R.layout.item_service_preview_payment });
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.layout_center, 4);
    }

    public ServicePreviewBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private ServicePreviewBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (app.binding.ProfileCardBinding) bindings[3]
            , (app.binding.ServiceInfoBinding) bindings[2]
            );
        // views without a field are still type-checked
        View centerLayout = (View) bindings[4];
        // Clears the binding tags that mapBindings matched on.
        this.button.setTag(null);
        this.container.setTag(null);
        if (this.includedPrice != null) {
            // Linking each child routes its rebind requests through this binding.
            this.includedPrice.mContainingBinding = this;
        }
        if (this.includedTitle != null) {
            this.includedTitle.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in both masks tested in executeBindings, so a full invalidate rebinds
                // every target.
                mDirtyFlags = 0x10L;
        }
        // Children keep their own dirty flags and are invalidated separately.
        includedTitle.invalidateAll();
        includedPrice.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in a child counts as pending here, since executeBindings runs the children.
        if (includedTitle.hasPendingBindings()) {
            return true;
        }
        if (includedPrice.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            if (9 == variableId) {
                setHandler((app.location.ClickListener) variable);
            }
            else if (32 == variableId) {
                setItem((session.AppSession) variable);
            }
            else {
                // Ids other than 9 and 32 are refused with false.
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setHandler(@androidx.annotation.Nullable app.location.ClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x4 selects the listener block through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setItem(@androidx.annotation.Nullable session.AppSession Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x8 selects the data block through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Local field 0 is includedTitle and 1 is includedPrice, matching the flag mapping; other
        // ids are ignored.
        if (localFieldId != 0) {
            if (localFieldId != 1) {
                return false;
            }
            ProfileCardBinding priceBinding = (ProfileCardBinding) object;
            return onChangeIncludedPrice(fieldId);
        }
        ServiceInfoBinding titleBinding = (ServiceInfoBinding) object;
        // Only a whole-object change (fieldId 0) marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
    /**
     * Marks bit 0x2 only for a whole-object change of the price child.
     */
    public boolean onChangeIncludedPrice(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock lets setters called during binding mark bits for the next
            // pass.
            mDirtyFlags = 0;
        }
        app.location.ClickListener handler = this.handler;
        session.AppSession item = this.item;
        PreviewClickHandler handlerOnClick = null;

        // Example: setHandler(h) leaves dirtyFlags at 0x4, so the listener targets h and the data
        // block below is skipped; with a null handler the button's listener is cleared.
        if (((dirtyFlags & 0x14L) != 0) && (handler != null)) {
            // the listener object is cached and only its target changes
            if (this.clickHandler == null) {
                this.clickHandler = new PreviewClickHandler();
            }
            handlerOnClick = this.clickHandler;
            handlerOnClick.value = handler;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.button.setOnClickListener(handlerOnClick);
            // Both children get the raw handler, not the cached listener, including when it is
            // null.
            this.includedPrice.setPresenter(handler);
            this.includedTitle.setListener(handler);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Example: setItem(s) gives 0x8, so only the children's data is updated and the
            // listeners stay as they were.
            this.includedPrice.setDataModel(item);
            this.includedTitle.setModel(item);
        }
        // Run after their variables were set so the children show the new values in this pass.
        this.includedTitle.executeBindingsInternal();
        this.includedPrice.executeBindingsInternal();
    }
    // Listener Stub Implementations
    public static final class PreviewClickHandler implements android.view.View.OnClickListener{
        /**
         * Replaced on each rebind; onClick dereferences it, and the handler is attached only while
         * the handler variable is non-null.
         */
        public app.location.ClickListener value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includedTitle
        flag 1 (0x2L): includedPrice
        flag 2 (0x4L): handler
        flag 3 (0x8L): item
        flag 4 (0x10L): null
    flag mapping end*/
}
