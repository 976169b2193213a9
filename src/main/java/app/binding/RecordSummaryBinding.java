package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the service content row (item_service_content), which binds no view.
 */
public abstract class RecordSummaryBinding extends ViewDataBinding {

    public RecordSummaryBinding(Object bindingComponent, View root) {
        super(0, root, bindingComponent);
    }
}
