/*
 * Binds a cash payment screen whose layout includes a switch item layout; the activity variable
 * becomes the back button's click target through a reused wrapper listener. setActivity marks bit
 * 2 and requests a rebind. executeBindings takes and clears the bits, rebinds the back button
 * listener on an activity or invalidate-all pass and then flushes the included binding.
 * Invalidation and the pending-bindings check both extend to the included binding, and a field
 * change it reports marks bit 1.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.payment.pay.CashPayActivity;

public final class CashPayBinding2 extends CashPayBinding {

    /**
     * Root index 0 includes one layout, and its binding is placed in slot 2 of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The title bar and the two text views map to slots 3 to 5; slot 1, the back button, is found
     * by layout tag.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Created on the first activity pass and reused afterwards; only its activity field changes.
     */
    public CashPayBinding2.CashPayClickListener mActivityOnClickAndroidViewViewOnClickListener;

    // Bits: 1 included item, 2 activity, 4 invalidate all
    public long dirtyFlags = -1L;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[] { "item_preset" }, new int[] { 2 }, new int[] { R.layout.item_preset });
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.text_cash_pay, 4);
        sViewsWithIds.put(R.id.text_cash_pay_status, 5);
    }

    public CashPayBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CashPayBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The superclass receives the back button from slot 1 and the included switch binding from
        // slot 2.
        super(bindingComponent, root, (ImageButton) objects[1], (SwitchBinding) objects[2]);

        ImageButton backButton = (ImageButton) objects[1];

        SwitchBinding item = (SwitchBinding) objects[2];

        TextView textCashPay = (TextView) objects[4];

        TextView textCashPayStatus = (TextView) objects[5];

        ConstraintLayout titleBar = (ConstraintLayout) objects[3];

        this.backButton.setTag(null);

        ViewDataBinding binding = this.switchView;

        // Link the included binding back to this one as its container when the include produced a
        // binding.
        if (binding != null) {
            binding.mContainingBinding = this;
        }

        ((ConstraintLayout) objects[0]).setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Replaces the initial -1 with bit 4 and also invalidates the included binding.
        invalidateAll();

    }

    @Override

    public final void executeBindings() {

        CashPayActivity cashPayActivity;

        CashPayBinding2.CashPayClickListener cashPayClickListener;

        long dirtyFlags;

        synchronized (this) {

            dirtyFlags = this.dirtyFlags;

            this.dirtyFlags = 0L;

        }

        cashPayActivity = this.mActivity;

        cashPayClickListener = null;

        // The mask of 6 is the activity bit 2 plus the invalidate-all bit 4; bit 1, set by
        // onFieldChange, is not part of it.
        long dirtyFlagsForMActivity = dirtyFlags & 6L;

        // A dirty but null activity leaves the listener null, so the back button's click listener
        // is removed below.
        if (dirtyFlagsForMActivity != 0 && cashPayActivity != null) {

            cashPayClickListener = this.mActivityOnClickAndroidViewViewOnClickListener;

            if (cashPayClickListener == null) {

                cashPayClickListener = new CashPayBinding2.CashPayClickListener();

                this.mActivityOnClickAndroidViewViewOnClickListener = cashPayClickListener;

            }

            cashPayClickListener.activity = cashPayActivity;

        }

        if (dirtyFlagsForMActivity != 0) {

            backButton.setOnClickListener(cashPayClickListener);

        }

        // Runs on every pass, whatever bits were set, so the included item's pending changes are
        // applied along with this binding's.
        this.switchView.executePendingBindings();

    }

    @Override

    public final boolean hasPendingBindings() {

        synchronized (this) {

            if (dirtyFlags != 0L) {

                return true;

            }

        }

        // Pending work in the included binding also counts as pending here.
        if (this.switchView.hasPendingBindings()) {

            return true;

        }

        return false;

    }

    @Override

    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        boolean changed = false;

        // Only local field 0 is handled; every other local field reports no change.
        if (localFieldId != 0) {

            return false;

        }

        SwitchBinding binding = (SwitchBinding) object;

        // Field id 0 sets bit 1 and reports the change; other field ids from the included binding
        // are ignored.
        if (fieldId == 0) {

            synchronized (this) {

                dirtyFlags |= 1L;

                changed = true;

            }

        }

        return changed;

    }

    @Override

    public final void invalidateAll() {

        synchronized (this) {

            dirtyFlags = 4L;

        }

        this.switchView.invalidateAll();

        requestRebind();

    }

    @Override

    public final boolean setVariable(int variableId, Object variable) {

        boolean variableSet = true;

        // Only id 8 is accepted and routed to setActivity; anything else returns false.
        if (8 == variableId) {

            setActivity((CashPayActivity) variable);

        } else {

            variableSet = false;

        }

        return variableSet;

    }

    @Override

    public final void setActivity(CashPayActivity Activity) {

        this.mActivity = Activity;

        synchronized (this) {

            dirtyFlags |= 2L;

        }

        notifyPropertyChanged(8);

        requestRebind();

    }

    /**
     * Forwards each back button click to the activity last assigned in executeBindings.
     */
    public static final class CashPayClickListener implements View.OnClickListener {

        public CashPayActivity activity;

        @Override

        public final void onClick(View view) {

            this.activity.onClick(view);

        }

    }

}
