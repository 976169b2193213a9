/*
 * Binds a screen with a confirm button and two included layouts, held as the nested bindings
 * mapView and toolbar. Setters for title, presenter and activity each OR a bit into dirtyFlags and
 * request a rebind. executeBindings sends the title to the map binding's address and the presenter
 * to the toolbar. It passes the activity to the map binding, and to the confirm button through a
 * reused LocationClickListener. Invalidation, pending checks and execution all cascade into both
 * nested bindings, so this parent drives their updates.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import model.BindingModel;
import com.tms.tada.R;
import com.tms.tada.map.LocationViewActivity;

public final class LocationMaintenanceBinding extends LocationBinding {

    /**
     * Describes the two layouts included under slot 0, whose bindings are placed at slots 2 and 3
     * of the mapped array.
     */
    public static final ViewDataBinding.IncludedLayouts includeLayouts;
    public static final SparseIntArray sparseViewIds;

    public LocationClickListener clickListener;

    public long dirtyFlags = -1L;

    static {
        includeLayouts = new ViewDataBinding.IncludedLayouts(5);
        includeLayouts.setIncludes(
                0,
                new String[]{"item_maintenance_action", "item_maintenance_name"},
                new int[]{2, 3},
                new int[]{R.layout.item_maintenance_action, R.layout.item_maintenance_name});
        sparseViewIds = new SparseIntArray();
        // layout_center has no binding expression but is still mapped, at slot 4, which gives the
        // five slots passed to mapBindings.
        sparseViewIds.put(R.id.layout_center, 4);
    }

    public LocationMaintenanceBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, includeLayouts, sparseViewIds));
    }

    private LocationMaintenanceBinding(androidx.databinding.DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root,
                (LocationBinding2) bindings[2],
                (Button) bindings[1],
                (LinearLayout) bindings[0],
                (TwoTextViewBinding) bindings[3]
        );

        // Marking this as the containing binding makes the nested bindings route their rebind
        // requests through this parent.
        if (mapView != null) mapView.mContainingBinding = this;
        this.confirmButton.setTag(null);
        this.actionLayout.setTag(null);
        if (toolbar != null) toolbar.mContainingBinding = this;
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long _flags;
        synchronized (this) {
            _flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String _title = title;
        BindingModel _presenter = presenter;
        LocationViewActivity _activity = activity;
        LocationClickListener _listener = null;
        // Each mask pairs one setter bit with 32, the full-invalidation bit: 36 = 4|32 for the
        // title, 40 = 8|32 for the presenter and 48 = 16|32 for the activity. After setTitle alone
        // the flags are 4, so only the address is updated.
        long _titleFlags = _flags & 36L;
        long  _presenterFlags = _flags & 40L;
        long _activityFlags = _flags & 48L;

        // The listener is built lazily and reused across rebinds, only re-pointed at the current
        // activity. With a null activity _listener stays null, so the block below clears the
        // button's listener and passes null to the map binding.
        if ((_activityFlags != 0) && (_activity != null)) {
            _listener = clickListener;
            if (_listener == null) _listener = new LocationClickListener();
            clickListener = _listener;
            _listener.activity = _activity;
        }
        if(_activityFlags != 0) {
            mapView.setActivity(_activity);
            this.confirmButton.setOnClickListener(_listener);
        }
        if (_titleFlags != 0) mapView.setAddress(_title);
        if (_presenterFlags != 0) toolbar.setItem(_presenter);
        mapView.executeBindingsInternal();
        toolbar.executeBindingsInternal();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) return (true);
        }
        if (mapView.hasPendingBindings()) return (true);
        if (toolbar.hasPendingBindings()) return (true);
        return (false);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 32;
        }
        mapView.invalidateAll();
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int viewId, Object data, int viewVariable) {
        boolean valueChange = false;
        // Slot 0 changes go to the action-layout handler and slot 1 changes to the toolbar
        // handler; any other slot reports no change.
        switch (viewId) {
            case 0:
                valueChange = onFieldChangeActionLayout((LocationBinding2) data, viewVariable);
                break;
            case 1:
                valueChange = onFieldChangeToolbar(viewVariable);
                break;
            default:
        }
        return (valueChange);
    }

    /**
     * Only field id 0 sets bit 1 and returns true, which makes the base class request a rebind;
     * other ids are ignored.
     */
    private boolean onFieldChangeActionLayout(LocationBinding2 viewMaintenanceActionBinding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return (true);
            }
        }
        return (false);
    }

    /**
     * Same rule for the toolbar slot, using bit 2.
     */
    public final boolean onFieldChangeToolbar(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 2;
                return (true);
            }
        }
        return (false);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean _set = true;
        // Ids 14, 17 and 2 route to the title, presenter and activity setters. Any other id
        // returns false, telling the caller the variable does not belong to this layout.
        if (14 == variableId) {
            setTitle((String) variable);
        } else if (17 == variableId) {
            setPresenter((BindingModel) variable);
        } else if (2 == variableId) {
            setActivity((LocationViewActivity) variable);
        } else {
            _set = false;
        }
        return (_set);
    }

    @Override
    public final void setActivity(LocationViewActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            dirtyFlags |= 16;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setTitle(String Title) {
        this.title = Title;
        synchronized (this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public final void setPresenter(BindingModel Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 8;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    public static final class LocationClickListener implements View.OnClickListener {
        public LocationViewActivity activity;

        @Override
        public final void onClick(View argument) {
            // This listener is only attached to the button while an activity is bound, so activity
            // is set whenever the button can fire it.
            this.activity.onClick(argument);
        }
    }

}
