/*
 * Binds a policy page layout with a back button and a web view. Its one binding variable, a
 * ClickListener, receives back-button clicks through a reused wrapper. setItem and invalidateAll
 * set dirty bits and request a rebind, and executeBindings attaches or removes the wrapper. The
 * web view is passed to the superclass but gets nothing from this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import app.location.ClickListener;

public final class PolicyWebViewBinding extends WebPageBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // The title bar and web view are found by id (slots 2 and 3); the back button in slot 1
        // comes from its binding tag.
        viewIdIndexMap.put(R.id.title_bar, 2);
        viewIdIndexMap.put(R.id.web_view_policy, 3);
    }

    public PolicyWebViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndexMap));
    }

    private PolicyWebViewBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (ImageButton) items[1], (WebView) items[3]);
        // views without bindings are only type-checked
        ConstraintLayout titleBar = (ConstraintLayout) items[2];
        this.backButton.setTag(null);
        ConstraintLayout root0 = (ConstraintLayout) items[0];
        root0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is full invalidation and bit 0x1 is set by setItem; executeBindings
                // tests both with mask 0x3.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public PolicyClickListener listener;
    public long dirtyFlags = -1L;

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
    return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setItem((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(ClickListener item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ClickListener item = this.item;
        long itemDirty = dirtyFlags & 0x3L;
        PolicyClickListener itemClickListener;
        // Example: after construction the flags are 0x2 with no item, so the back button's click
        // listener is removed. After setItem the flags are 0x1 and the cached wrapper is pointed
        // at the new item.
        if (itemDirty != 0 && item != null) {
            itemClickListener = listener;
            if (itemClickListener == null) {
                itemClickListener = new PolicyClickListener();
                listener = itemClickListener;
            }
            itemClickListener.listener = item;
        } else {
            itemClickListener = null;
        }
        if (itemDirty != 0) {
            // A null item passes a null listener, detaching any earlier wrapper from the back
            // button.
            this.backButton.setOnClickListener(itemClickListener);
        }
    }
        public static final class PolicyClickListener implements View.OnClickListener {
            public ClickListener listener;
            @Override
            public final void onClick(View view) {
                // listener is non-null here because the wrapper is attached only when item is
                // non-null.
                this.listener.onClick(view);
            }
        }
}
