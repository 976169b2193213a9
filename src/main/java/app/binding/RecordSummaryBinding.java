package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import session.AppSession;

/**
 * Base binding of the service content row (item_service_content), which binds no view.
 */
public abstract class RecordSummaryBinding extends ViewDataBinding {

    public RecordSummaryBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }

    /** The row binds no view, so the session its host hands on is not kept. */
    public void setModel(AppSession model) {
    }
}
