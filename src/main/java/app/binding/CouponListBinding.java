/*
 * Binds a coupon-list layout to a click handler and an AvailableCouponFragment list model. Each
 * setter, whether called directly or through setVariable, stores its value, ORs in a dirty bit and
 * requests a rebind. executeBindings then snapshots those bits and updates only the views they
 * affect. The action button gets a reusable wrapper listener that forwards clicks to the handler.
 * The rootLayout's visibility follows whether the model's coupons field holds a value, and changes
 * to that field come back through onFieldChange as dirty bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import app.coupon.AvailableCouponFragment;

public final class CouponListBinding extends AbstractListButtonBinding {
    /**
     * Maps view ids to slots 3 to 6 of the array built by mapBindings; slots 0 to 2 are the tagged
     * views used in the constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    /**
     * Kept across passes so that a new handler only replaces the wrapper's presenter instead of
     * allocating another listener.
     */
    public ClickListener clickHandler4;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the
     * full-rebind bit 8.
     */
    public long dirtyFlags = -1;

    static {
        viewIndexes.put(R.id.text_coupon_title, 3);
        viewIndexes.put(R.id.image_empty, 4);
        viewIndexes.put(R.id.text_empty_title, 5);
        viewIndexes.put(R.id.lv_coupon, 6);
    }

    public CouponListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIndexes));
    }

    private CouponListBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (Button) bindings[2], (ListView) bindings[6], (TextView) bindings[3]);
        // The tags that mapBindings used to find these views are cleared now that the views are
        // held in fields.
        actionButton.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        rootLayout = (ConstraintLayout) bindings[1];
        rootLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // Forces a first full bind, so the button listener and the visibility are set even if no
        // setter is ever called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // dirty bits: 1 coupons field, 2 click handler, 4 list model, 8 full rebind
        long dirtyFlags;
        // Taking and clearing the bits under one lock means a setter racing with this pass either
        // lands in this snapshot or leaves its bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.location.ClickListener clickHandler = this.clickHandler;
        int dataCount = 0;
        AvailableCouponFragment listModel = this.listModel;
        ClickListener clickHandler4 = null;
        // Mask 10 is the handler bit 2 plus the full-rebind bit 8; with a null handler the local
        // stays null and the button's listener is cleared below.
        if ((dirtyFlags & 10) != 0 && clickHandler != null) {
            clickHandler4 = this.clickHandler4;
            if (clickHandler4 == null) {
                clickHandler4 = new ClickListener();
                this.clickHandler4 = clickHandler4;
            }
            clickHandler4.presenter = clickHandler;
        }
        // Mask 13 is bits 1, 4 and 8. Example: after only setListModel the flags are 4, so 4 & 13
        // recomputes visibility while 4 & 10 is zero and leaves the button alone.
        if ((dirtyFlags & 13) != 0) {
            ObservableField coupons = null;
            if (listModel != null) {
                coupons = listModel.coupons;
            }
            // Points observable slot 0 at the current coupons field, so its later changes arrive
            // through onFieldChange with local id 0.
            updateRegistration(0, coupons);
            // A null model, a null field and a field holding null all count as empty.
            boolean listEmpty = (coupons != null ? coupons.get() : null) == null;
            if ((dirtyFlags & 13) != 0) {
                dirtyFlags |= listEmpty ? 32 : 16;
            }
            // the layout is shown only while the coupon list is unset
            dataCount = (listEmpty ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 10) != 0) {
            actionButton.setOnClickListener(clickHandler4);
        }
        if ((dirtyFlags & 13) != 0) {
            rootLayout.setVisibility(dataCount);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeListModelCoupons((ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object notification (field id 0) marks the coupons bit; any other id returns
     * false and marks nothing.
     */
    private boolean onChangeListModelCoupons(ObservableField CouponList, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the pending bits, since bit 8 alone passes both masks in
            // executeBindings.
            dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 routes to setClickHandler and 13 to setListModel; any other id returns false.
        if (9 == variableId) {
            setClickHandler((app.location.ClickListener) variable);
        } else if (13 == variableId) {
            setListModel((AvailableCouponFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(app.location.ClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setListModel(AvailableCouponFragment ListModel) {
        this.listModel = ListModel;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    /**
     * Forwards each click from the action button to presenter, passing the clicked View unchanged.
     */
    public static final class ClickListener implements View.OnClickListener {
        public app.location.ClickListener presenter;

        @Override
        public void onClick(View arg0) {
            presenter.onClick(arg0);
        }
    }
}
