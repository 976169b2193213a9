/*
 * Shows a title and body taken from the ServiceInfo of an AppSession model. setModel marks bit 0x1
 * and requests a rebind; executeBindings then reads the model and writes both texts through
 * TextBindingAdapter. No observable fields are registered, so later changes inside the session
 * only appear after setModel or invalidateAll.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import adapters.TextBindingAdapter;
import service.ServiceInfo;
import session.AppSession;

public final class LabelPairBinding extends AbstractServiceStatusBinding {

    public long dirtyFlags = -1L;

    public LabelPairBinding(DataBindingComponent bindingComponent, View root) {
        // No view id map is passed, so the three slots are only root (0), body (1) and title (2).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private LabelPairBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[2], (TextView) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleView.setTag(null);
        this.bodyView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that setModel and invalidateAll use to write the flags.
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 32 is accepted; any other id returns false and leaves the model
        // unchanged.
        if (32 == variableId) {
            setModel((AppSession) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing during the snapshot means a setModel call made while binding still triggers
            // another pass.
            this.dirtyFlags = 0L;
        }

        AppSession model = this.model;

        String title = null;
        String body = null;
        ServiceInfo serviceInfo = null;

        // Mask 3 is the model bit 0x1 plus the full-rebind bit 0x2; a null model or null
        // ServiceInfo leaves both strings null.
        if ((dirtyFlags & 3) != 0) {
            if (model != null) {
                serviceInfo = model.getServiceInfo();
            }
            if (serviceInfo != null) {
                title = serviceInfo.title;
                body = serviceInfo.content;
            }
        }

        if ((dirtyFlags & 3) != 0) {
            // Runs with null text too, so stale title and body are overwritten when the model goes
            // away.
            TextBindingAdapter.setText(this.titleView, title);
            TextBindingAdapter.setText(this.bodyView, body);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final void setModel(AppSession model) {
        this.model = model;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
