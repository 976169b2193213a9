/*
 * Binds an UnavailableCouponFragment as the list model and shows the container view only while the
 * fragment's couponsLiveData field holds no list. Unlike a setter-only binding, it subscribes to
 * that observable field through updateRegistration. A later set on the field reaches
 * onFieldChange, raises bit 0x1 and leads to another rebind without any setter call.
 * executeBindings snapshots and clears dirtyFlags under the lock, re-registers the current
 * observable and recomputes the container's visibility.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.coupon.UnavailableCouponFragment;
import com.tms.tada.R;

import java.util.List;

public final class CouponListBinding2 extends ListBinding4 {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_empty, 2);
        sViewsWithIds.put(R.id.text_empty_title, 3);
        sViewsWithIds.put(R.id.lv_coupon, 4);
    }

    // 0x1: observed list changed, 0x2: list model changed, 0x4: full rebind
    public long dirtyFlags;
    /**
     * Taken from slot 1 of the bindings array; the list view in slot 4 is handed to the superclass
     * instead.
     */
    public final ConstraintLayout layoutContainer;

    public CouponListBinding2(DataBindingComponent bindingComponent, View root) {
        // Five slots cover indices 0 to 4: the root, the container and the three views named in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null,
                sViewsWithIds));
    }

    private CouponListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ListView) bindings[4]);
        this.dirtyFlags = -1L;
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.layoutContainer = (ConstraintLayout) bindings[1];
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Local field 0 is the observed coupon list of the list model.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListModelP((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (13 == variableId) {
            setListModel((UnavailableCouponFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * A whole-object change of the observed field marks bit 0x1; any other field id is ignored and
     * returns false.
     */
    private boolean onChangeListModelP(androidx.databinding.ObservableField listModelP, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0:
                {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setListModel(UnavailableCouponFragment ListModel) {
        // The new fragment goes into the inherited fragment field; its observable is only picked
        // up and registered on the next executeBindings.
        this.fragment = ListModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean androidDatabindingViewBindingNoneViewVisibleViewGoneListModelPGetListValueJavaLangObjectNull = false;
        List listModelPGetListValue = null;
        androidx.databinding.ObservableField listModelP = null;
        UnavailableCouponFragment listModel = this.fragment;


        // Mask 0x7 covers all three bits, so a change in the observed field, a new list model and
        // a full rebind all lead to the same recomputation.
        if ((dirtyFlags & 0x7L) != 0) {


            if (listModel != null) {
                listModelP = listModel.couponsLiveData;
            }
            // Called even when listModelP is null, so a previous registration on slot 0 is
            // replaced and the old observable stops triggering rebinds.
            updateRegistration(0, listModelP);
            if (listModelP != null) {
                // An empty list is still non-null, so it hides the container just as a list with
                // items does.
                listModelPGetListValue = (List) listModelP.get();
            }


            // the container is shown only while there is no list
            androidDatabindingViewBindingNoneViewVisibleViewGoneListModelPGetListValueJavaLangObjectNull = (listModelPGetListValue) == (null);
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidDatabindingViewBindingNoneViewVisibleViewGoneListModelPGetListValueJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: with no fragment set, listModelP and the value stay null and the container
            // becomes VISIBLE; once the field holds any list, it becomes GONE.
            this.layoutContainer.setVisibility((androidDatabindingViewBindingNoneViewVisibleViewGoneListModelPGetListValueJavaLangObjectNull) ? View.VISIBLE : View.GONE);
        }
    }

}
