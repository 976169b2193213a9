/*
 * Keeps the icon, two linear layouts and the address text of a location view, plus the address
 * string and LocationViewActivity bound to them. A subclass supplies the views and implements both
 * setters.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.map.LocationViewActivity;

public abstract class LocationBinding2 extends ViewDataBinding {
    public final ImageView iconView;
    public final LinearLayout topLayout;
    public final LinearLayout bottomLayout;
    public final TextView addressText;
    public String address;
    public LocationViewActivity activity;

    public LocationBinding2(Object bindingComponent, View view, ImageView iconView, LinearLayout topLayout,
            LinearLayout bottomLayout, TextView addressText) {
        // No observable-field slots are reserved, so neither bound value is watched through the
        // base binding.
        super(bindingComponent, view, 0);
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.addressText = addressText;
    }

    public abstract void setActivity(LocationViewActivity activity);

    public abstract void setAddress(String address);
}
