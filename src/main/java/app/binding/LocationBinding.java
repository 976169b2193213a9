/*
 * Declares the views of a location screen (a nested map binding, a toolbar binding, an action
 * layout and a confirm button) and the title, activity and presenter variables that concrete
 * bindings must expose through setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import model.BindingModel;

import com.tms.tada.map.LocationViewActivity;

public abstract class LocationBinding extends ViewDataBinding {

    public LocationBinding(Object _bindingComponent, View _root,
                              LocationBinding2 locationBinding, Button confirmButton, LinearLayout layoutAction,
                              TwoTextViewBinding toolbar) {
        // Reserves two observable local field slots for subclasses to register during binding.
        super(_bindingComponent, _root, 2);
        this.mapView = locationBinding;
        this.confirmButton = confirmButton;
        this.actionLayout = layoutAction;
        this.toolbar = toolbar;
    }

    public String title;

    public LocationViewActivity activity;

    public BindingModel presenter;

    public final TwoTextViewBinding toolbar;

    public final LinearLayout actionLayout;

    public final LocationBinding2 mapView;

    public final Button confirmButton;

    /**
     * Implementations store the value and schedule a rebind.
     */
    public abstract void setTitle(String title);

    public abstract void setActivity(LocationViewActivity activity);

    public abstract void setPresenter(BindingModel presenter);

}
