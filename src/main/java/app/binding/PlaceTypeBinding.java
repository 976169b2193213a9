/*
 * Abstract binding holder for a back button, a container layout, a list view and a title text,
 * linked to a PlaceTypeActivity that a subclass stores through setActivity.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.map.place_type.PlaceTypeActivity;

public abstract class PlaceTypeBinding extends ViewDataBinding {

    public PlaceTypeActivity mActivity;
    public final ImageButton backButton;
    public final ConstraintLayout container;
    public final ListView listView;
    public final TextView titleText;

    public PlaceTypeBinding(Object _bindingComponent, View _root
        , ImageButton backButton, ConstraintLayout container, ListView listView, TextView titleText
    ) {
        // No observable field slots are reserved; the four final view references are assigned once
        // here.
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.container = container;
        this.listView = listView;
        this.titleText = titleText;
    }
    public abstract void setActivity(PlaceTypeActivity Activity);
}
