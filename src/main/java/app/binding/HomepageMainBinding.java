/*
 * Binds a screen with two included layouts to one ClickListener view model and passes that model
 * down to both on each rebind. The included bindings are registered as contained bindings, so
 * invalidateAll and hasPendingBindings cascade to them. executeBindings always runs their own pass
 * after setting their variables. Bits 0x4 and 0x8 drive the push of the view model; onFieldChange
 * sets 0x1 and 0x2.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import com.tms.tada.R;

public final class HomepageMainBinding extends ListPanelBinding {

    /**
     * Eight slots: both includes live inside the view at slot 1, the first listed layout at slot 2
     * and the second at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(8);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes
                .setIncludes(
                    1,
                    new String[] {
                        "layout_homepage_undo",
                        "layout_homepage_main_service"
                    },
                    new int[] {
                        2,
                        3
                    },
                    new int[] {
                        R.layout.layout_homepage_undo,
                        R.layout.layout_homepage_main_service
                    });
        // Slots 4 to 7 are looked up by id; slot 5 is also the TextView handed to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imb_notify, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_hint, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
    }

    public long mDirtyFlags = -1L;

    public HomepageMainBinding(
            DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                mapBindings(
                    bindingComponent,
                    root,
                    8,
                    sIncludes,
                    sViewsWithIds));
    }

    private HomepageMainBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(
                bindingComponent,
                root,
                (ConstraintLayoutsBinding) bindings[3],
                (BaseDataBinding) bindings[2],
                (TextView) bindings[5]);
        // Makes each included binding part of this one, so its rebind requests are routed to this
        // binding.
        setContainedBinding(this.serviceDetail);
        setContainedBinding(this.serviceMenu);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[1]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The included bindings are invalidated too, so their next pass rewrites every view
            // they own.
            mDirtyFlags = 0x8L;
        }
        serviceMenu.invalidateAll();
        serviceDetail.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts, even when this binding's own bits are
        // clear.
        if (serviceMenu.hasPendingBindings()) {
            return true;
        }
        if (serviceDetail.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(ClickListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 sets bit 0x1 and local field 1 sets 0x2, each only for fieldId 0,
                // and returning true requests a rebind. executeBindings does not test these bits,
                // but they keep hasPendingBindings true until the next pass.
                if (fieldId == 0) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onChangeServiceDetail(fieldId);
        }
        return false;
    }
    public final boolean onChangeServiceDetail(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ClickListener viewModel = this.viewModel;

        // 0xc is viewModel or invalidate all. Both included bindings receive the view model.
        if ((dirtyFlags & 0xcL) != 0) {
            // The same ClickListener goes to serviceMenu as its item and to serviceDetail as its
            // view model; a null model reaches both as null.
            this.serviceMenu.setItem(viewModel);
            this.serviceDetail.setViewModel(viewModel);
        }
        // Runs on every pass, whatever the bits, so the included bindings flush work they marked
        // themselves, such as after their own invalidateAll.
        executeBindingsOn(serviceMenu);
        executeBindingsOn(serviceDetail);
    }
    /* flag mapping
        flag 0 (0x1L): serviceMenu
        flag 1 (0x2L): serviceDetail
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): invalidate all
    flag mapping end*/
}
