/*
 * Binds a payment screen whose back button forwards clicks to the bound activity, and which embeds
 * an included preset layout with its own binding. Setters and invalidateAll mark bits in
 * dirtyFlags and request a rebind. executeBindings clears the bits under the lock, rewires the
 * back button when the activity or a full refresh is pending, and then always runs the included
 * binding's pending work. Pending checks and full invalidation both cascade to that included
 * binding.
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
import com.tms.tada.payment.pay.GooglePayActivity;

public final class GooglePayBinding2 extends GooglePayBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Six binding slots; the root at slot 0 includes the item_preset layout, and that layout's
        // binding lands in slot 2.
        INCLUDES = new ViewDataBinding.IncludedLayouts(6);
        INCLUDES.setIncludes(0, new String[]{"item_preset"}, new int[]{2}, new int[]{R.layout.item_preset});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_bar, 3);
        VIEWS_WITH_IDS.put(R.id.text_google_pay, 4);
        VIEWS_WITH_IDS.put(R.id.text_google_pay_status, 5);
    }

    public OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1: observed field 0 changed; bit 2: activity set; bit 4: full refresh from
     * invalidateAll. The -1 start value is overwritten in the constructor.
     */
    public long dirtyFlags = -1L;
    public GooglePayBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    private GooglePayBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slot 1 is the back button, slot 2 the included binding and slot 5 the status text found
        // by id.
        super(bindingComponent, view, (ImageButton) objArr[1], (SwitchBinding) objArr[2], (TextView) objArr[5]);


        this.backButton.setTag(null);
        if (this.cardPayView != null) {
            // Links the included binding to this one as its containing binding.
            this.cardPayView.mContainingBinding = this;
        }
        ((ConstraintLayout) objArr[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object obj) {
        if (9 == variableId) {
            setActivity((GooglePayActivity) obj);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public boolean onFieldChange(int fieldId, Object object, int fieldChangeId) {
        // Only local field 0 with change id 0 marks bit 1 and reports a change; every other
        // combination returns false.
        if (fieldId != 0) {
            return false;
        }
        if (fieldChangeId != 0) {
            return false;
        }
        synchronized (this) {
            dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setActivity(GooglePayActivity object) {
        this.mActivity = object;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are clear here, so the answer is the included binding's pending
        // state.
        return this.cardPayView.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        // The included layout is invalidated as well, so a full refresh reaches both bindings.
        this.cardPayView.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        OnClickListenerImpl clickListenerAndActivity = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GooglePayActivity activity = this.mActivity;
        // Mask 6 is the activity bit or the full-refresh bit. With a null activity the wrapper
        // stays null, and the back button's listener is cleared below.
        if ((dirtyFlags & 6) != 0) {
            if (activity != null) {
                if (this.clickListenerImpl == null) {
                    clickListenerAndActivity = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerAndActivity;
                } else {
                    clickListenerAndActivity =  this.clickListenerImpl;
                }
                // The one wrapper is reused across rebinds; only its activity reference changes.
                clickListenerAndActivity.activity = activity;
            }
        }
        if ((dirtyFlags & 6) != 0) {
            this.backButton.setOnClickListener(clickListenerAndActivity);
        }
        // Runs whatever bits were set, so the included binding applies its own pending changes on
        // every pass.
        this.cardPayView.executeBindingsInternal();
    }

    public static final class OnClickListenerImpl implements View.OnClickListener {
        public GooglePayActivity activity;

        @Override
        public final void onClick(View view) {
            activity.onClick(view);
        }
    }
}
