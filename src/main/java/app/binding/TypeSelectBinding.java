/*
 * Binds a type-selection dialog. A ViewClickHandler item and a title string go to an included
 * header binding, and a ClickListener handler is wrapped in a cached click listener on the confirm
 * button. Each setter marks its own bit and requests a rebind; executeBindings snapshots and
 * clears the bits, updates only the matching targets, then runs the header's pending bindings.
 * Changes to the header binding itself arrive through onFieldChange as local field 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class TypeSelectBinding extends DialogActionsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_IDS;

    public ClickHandler clickHandler;

    static {
        // The root, at index 0, includes one layout whose binding lands in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[] { "item_type_selected" }, new int[] { 2 }, new int[] { R.layout.item_type_selected });
        VIEW_IDS = new SparseIntArray();
        // The scroll view and the container are found by id into slots 3 and 4.
        VIEW_IDS.put(R.id.scroll_view, 3);
        VIEW_IDS.put(R.id.layout_container, 4);
    }

    public TypeSelectBinding(@androidx.annotation.NonNull final DataBindingComponent bindingComponent, @androidx.annotation.NonNull final android.view.View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_IDS));
    }
    private TypeSelectBinding(DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.Button) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (app.binding.ItemDetailBinding) bindings[2]
            );
        // views without a field are still type-checked
        ScrollView scrollView = (ScrollView) bindings[3];
        this.confirmButton.setTag(null);
        if (this.header != null) {
            // Linking the header routes its rebind requests through this binding.
            this.header.mContainingBinding = this;
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask tested in executeBindings, so all targets are rebound.
                mDirtyFlags = 0x10L;
        }
        // The header keeps its own dirty flags and is invalidated separately.
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the header, is watched.
        if (localFieldId != 0) {
            return false;
        }
        app.binding.ItemDetailBinding headerBinding = (app.binding.ItemDetailBinding) object;
        // Only a whole-object change (fieldId 0) marks bit 0x1.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, @androidx.annotation.Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 10 goes to setItem, 31 to setTitle and 9 to setHandler; any other id
            // returns false.
            if (10 == variableId) {
                setItem((app.location.ViewClickHandler) variable);
            }
            else if (31 == variableId) {
                setTitle((java.lang.String) variable);
            }
            else if (9 == variableId) {
                setHandler((app.location.ClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setItem(@androidx.annotation.Nullable app.location.ViewClickHandler Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 0x2 selects the header's presenter update through mask 0x12.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setTitle(@androidx.annotation.Nullable java.lang.String Title) {
        this.title = Title;
        synchronized(this) {
            // Bit 0x4 selects the header's title update through mask 0x14.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setHandler(@androidx.annotation.Nullable app.location.ClickListener Handler) {
        this.handler = Handler;
        synchronized(this) {
            // Bit 0x8 selects the confirm button's listener through mask 0x18.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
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
        app.location.ViewClickHandler item = this.item;
        java.lang.String title = this.title;
        app.location.ClickListener handler = this.handler;
        ClickHandler handlerOnClick = null;
        // Example: setHandler(null) gives 0x8, so no listener is prepared and the confirm button's
        // listener is cleared below.
        if (((dirtyFlags & 0x18L) != 0) && (handler != null)) {
            // the listener object is cached and only its target changes
            if (this.clickHandler == null) {
                this.clickHandler = new ClickHandler();
            }
            handlerOnClick = this.clickHandler;
            handlerOnClick.value = handler;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            confirmButton.setOnClickListener(handlerOnClick);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // Example: setTitle("x") alone gives 0x4, which skips this block and only updates the
            // title.
            this.header.setPresenter(item);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.header.setTitle(title);
        }
        // Runs after the header's variables were set so it shows them in this pass.
        this.header.executeBindingsInternal();
    }
    // Listener Stub Implementations
    public static final class ClickHandler implements android.view.View.OnClickListener{
        /**
         * Replaced on each rebind; the handler is attached only while the handler variable is
         * non-null.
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
        flag 0 (0x1L): header
        flag 1 (0x2L): item
        flag 2 (0x4L): title
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
    flag mapping end*/
}
