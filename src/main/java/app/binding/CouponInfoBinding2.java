/*
 * Binds a coupon-info screen: an apply button, a close button, three included header rows, one
 * included label row, a list and a title. The activity's view-only flag sets the apply button's
 * visibility, and a presenter receives clicks from both buttons. Setters and field-change
 * callbacks only record bits in dirtyFlags and ask for a rebind. executeBindings later takes a
 * snapshot of those bits and updates only the views whose bits are set. The four included bindings
 * are invalidated, queried and executed together with this one, so one pass covers the whole
 * screen.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ObservableField;
import androidx.recyclerview.widget.RecyclerView;

import app.location.ClickListener;
import com.tms.tada.R;
import com.tms.tada.coupon.CouponInfoActivity;

/**
 * Besides the superclass fields, it holds vEmptyItem0 and the reused click handler, and the bit
 * set that decides which views each pass touches.
 */
public final class CouponInfoBinding2 extends CouponInfoBinding {


    /**
     * Eleven slots match the view array built in the constructor; slot 2, the LinearLayout,
     * receives the four included layouts in slots 4 to 7.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);

    /**
     * Views with no binding expression still get fixed slots 8 to 10, so mapBindings can place
     * them in the array.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public final EmptyItemBinding vEmptyItem0;
    public ClickHandler clickHandler;

    /**
     * Bits 0x1, 0x2, 0x4 and 0x8 come from onFieldChange, 0x10 from setActivity, 0x20 from
     * setPresenter and 0x40 from invalidateAll. The starting value of -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(
            2, new String[]{"item_coupon_content_header", "item_coupon_content_header", "item_coupon_content_header", "item_coupon_content_label"},
            new int[]{4, 5, 6, 7},
            new int[]{R.layout.item_coupon_content_header,
                    R.layout.item_coupon_content_header, R.layout.item_coupon_content_header,
                    R.layout.item_coupon_content_label});
        VIEW_IDS.put(R.id.title_bar, 8);
        VIEW_IDS.put(R.id.tv_coupon_title, 9);
        VIEW_IDS.put(R.id.rv_content, 10);
    }

    /**
     * Builds the 11-entry array of views and included bindings from the root and passes it to the
     * private constructor.
     */
    public CouponInfoBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private CouponInfoBinding2(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root
            , (Button) os[3], (ImageButton) os[1], (DetailBinding) os[5], (DetailBinding) os[4], (DetailBinding) os[6]
            , (LinearLayout) os[2], (RecyclerView) os[10], (TextView) os[9]
        );
        // Each bound view has the tag it was found by cleared once it is mapped.
        this.applyButton.setTag(null);
        this.closeButton.setTag(null);
        // Each included binding points back here, so its changes reach this binding.
        if (this.secondItem != null) {
            this.secondItem.mContainingBinding = this;
        }
        if (this.firstItem != null) {
            this.firstItem.mContainingBinding = this;
        }
        if (this.thirdItem != null) {
            this.thirdItem.mContainingBinding = this;
        }
        this.container.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        // vEmptyItem0 is not passed to the superclass. It must be assigned before invalidateAll
        // below, which calls its invalidateAll and would fail on null.
        this.vEmptyItem0 = (EmptyItemBinding)os[7];
        if (this.vEmptyItem0 != null) {
            this.vEmptyItem0.mContainingBinding = this;
        }
        // Lets this binding be looked up from its root view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock. A setter that runs during this pass sets
        // its bit again and schedules another pass, so its change is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CouponInfoActivity activity = this.activity;
        ClickListener presenter = this.presenter;
        ObservableField viewModelActivityViewOnly = null;
        int accuseButtonVisibility = 0;
        boolean viewModelActivityViewOnlyValue = false;
        ClickHandler clickHandler = null;
        // 0x52 combines 0x40, 0x10 and 0x2: a full invalidate, a new activity, or a change to the
        // observed view-only field. Example: setActivity alone leaves 0x10, and 0x10 & 0x52 is
        // nonzero, so visibility is recomputed.
        if ((dirtyFlags & 0x52L) != 0) {
            if (activity != null) {
                viewModelActivityViewOnly = activity.isViewOnly;
            }
            // Registers the field in local slot 1, so its later changes arrive at onFieldChange
            // case 1 and set bit 0x2.
            updateRegistration(1, viewModelActivityViewOnly);
            // safeUnbox turns a null activity, field or value into false, which leaves the apply
            // button VISIBLE; only a stored true gives GONE.
            viewModelActivityViewOnlyValue = ViewDataBinding.safeUnbox(viewModelActivityViewOnly != null ? (Boolean) viewModelActivityViewOnly.get() : null);
            if ((dirtyFlags & 0x52L) != 0) {
                if (viewModelActivityViewOnlyValue) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
                }
            }
            // a view-only coupon hides the accuse button
            accuseButtonVisibility = viewModelActivityViewOnlyValue ? View.GONE : View.VISIBLE;
        }
        // 0x60 combines 0x40 and 0x20: a full invalidate or a new presenter. The handler object is
        // created once and then reused; only its listener is replaced.
        if ((dirtyFlags & 0x60L) != 0) {
            if (presenter != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.listener = presenter;
            }
        }
        // With no presenter, clickHandler is still null here, so both buttons get a null listener.
        if ((dirtyFlags & 0x60L) != 0) {
            this.applyButton.setOnClickListener(clickHandler);
            this.closeButton.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            this.applyButton.setVisibility(accuseButtonVisibility);
        }
        // The included bindings run on every pass, whatever bits are set, so their pending changes
        // are applied along with this binding's.
        this.firstItem.executePendingBindings();
        this.secondItem.executePendingBindings();
        this.thirdItem.executePendingBindings();
        this.vEmptyItem0.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // The value is assigned rather than ORed. 0x40 lies in both masks used by
                // executeBindings (0x40 & 0x52 and 0x40 & 0x60 are both nonzero), so every view is
                // rebound.
                dirtyFlags = 0x40L;
        }
        this.firstItem.invalidateAll();
        this.secondItem.invalidateAll();
        this.thirdItem.invalidateAll();
        vEmptyItem0.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true while this binding or any of its four included bindings still has unapplied
     * changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstItem.hasPendingBindings()) {
            return true;
        }
        if (this.secondItem.hasPendingBindings()) {
            return true;
        }
        if (this.thirdItem.hasPendingBindings()) {
            return true;
        }
        if (vEmptyItem0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 goes to setActivity and id 9 goes to setPresenter. Any other id returns
        // false, so the caller knows the variable was not taken.
        if (2 == variableId) {
            setActivity((CouponInfoActivity) variable);
        }
        else if (9 == variableId) {
            setPresenter((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(CouponInfoActivity Activity) {
        // Stores the activity, marks bit 0x10 and schedules a rebind. The view-only value is read
        // later in executeBindings, not here.
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public void setPresenter(ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each observed slot has its own bit. Only fieldId 0 counts as a change; any other fieldId
        // returns false and marks nothing.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onViewOnlyChanged(fieldId);
            case 2 :
                return onSecondHeaderChanged(fieldId);
            case 3 :
                return onThirdHeaderChanged(fieldId);
        }
        return false;
    }
    /**
     * Handles the view-only field registered in slot 1. It marks 0x2, which lies inside mask 0x52,
     * so the apply button's visibility is recomputed on the next pass.
     */
    public final boolean onViewOnlyChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 3: marks bit 0x8 when fieldId is 0 and returns false otherwise.
     */
    public final boolean onThirdHeaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles slot 2: marks bit 0x4 when fieldId is 0 and returns false otherwise.
     */
    public final boolean onSecondHeaderChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * A single listener shared by both buttons. It forwards each click, with its view, to the
     * presenter last stored by executeBindings.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public ClickListener listener;

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
