/*
 * Binds a layout holding a tab layout and a view pager and hands both to the superclass. No
 * binding variables exist, so executeBindings only clears the pending flag, and the tabs and pager
 * get no content from this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.tms.tada.R;

public final class TabsViewPagerBinding extends TabsPagerBinding {

    public static final SparseIntArray viewIdIndexMap = new SparseIntArray();

    static {
        // Slots 1 and 2 are found by id; slot 0, the root, comes from its binding tag.
        viewIdIndexMap.put(R.id.tabs, 1);
        viewIdIndexMap.put(R.id.view_pager, 2);
    }

    public TabsViewPagerBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the tabs and the pager.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndexMap));
    }

    private TabsViewPagerBinding(DataBindingComponent bindingComponent, View root, Object[] items) {
        super(bindingComponent, root, (TabLayout) items[1], (ViewPager) items[2]);
        ConstraintLayout root0 = (ConstraintLayout) items[0];
        root0.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // The single bit 0x1 marks the initial pass until executeBindings clears it.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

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
            // Reports true for any variable id without storing anything, because the layout
            // declares no variables.
            return variableSet;
    }

        @Override
        public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    @Override
    public final void executeBindings() {
        // Clearing the flag is all a rebind does here, so hasPendingBindings turns false.
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }
}
