/*
 * Binds a page with a refresh button and a WebView, routing the button's clicks to a ClickListener
 * set as the binding variable with id 9. setClickHandler sets dirty bit 1 and invalidateAll sets
 * bit 2. executeBindings consumes either bit and installs, retargets or clears one reused wrapper
 * on the button.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;
import com.tms.tada.R;

public final class PolicyBinding extends WebPageBinding2 {
    /**
     * Only the WebView is located by id, in slot 2. Slot 0 is the root and slot 1 the tagged
     * button.
     */
    public static final SparseIntArray VIEWS = new SparseIntArray();
    public PolicyClickListener clickListener;
    public long dirtyFlags = -1;

    static {
        VIEWS.put(R.id.web_view_policy, 2);
    }

    public PolicyBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, VIEWS));
    }

    private PolicyBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The button becomes the superclass field refreshButton, and the WebView is passed
        // alongside it.
        super(bindingComponent, view, (Button) objArr[1], (WebView) objArr[2]);
        this.refreshButton.setTag((Object) null);
        ((RelativeLayout) objArr[0]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with bit 2, the full-rebind marker that mask 3 tests.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        if (9 != i) {
            return false;
        }
        setClickHandler((ClickListener) obj);
        return true;
    }

    @Override
    public final void setClickHandler(ClickListener clickListener2) {
        this.clickHandler = clickListener2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        PolicyClickListener policyClickListener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ClickListener clickListener2 = this.clickHandler;
        // Mask 3 is bit 1 (handler changed) or bit 2 (full rebind). Example: after construction j
        // is 2, so the button gets the wrapper if a handler is set, or null otherwise.
        long j2 = j & 3;
        if (j2 == 0 || clickListener2 == null) {
            policyClickListener = null;
        } else {
            PolicyClickListener policyClickListener2 = this.clickListener;
            if (policyClickListener2 == null) {
                policyClickListener2 = new PolicyClickListener();
                this.clickListener = policyClickListener2;
            }
            policyClickListener2.listener = clickListener2;
            policyClickListener = policyClickListener2;
        }
        if (j2 != 0) {
            this.refreshButton.setOnClickListener(policyClickListener);
        }
    }

    /**
     * Forwards each click, with the clicked view, to the current ClickListener. It is reused
     * across rebinds with only its target replaced.
     */
    public static final class PolicyClickListener implements View.OnClickListener {
        public ClickListener listener;

        @Override
        public final void onClick(View view) {
            this.listener.onClick(view);
        }
    }
}
