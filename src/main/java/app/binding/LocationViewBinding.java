/*
 * Declares the views of a location screen, namely an included title-bar binding, buttons, icons, a
 * divider, two panels, three text views and a WebView, together with the LocationViewActivity
 * variable. A subclass implements setActivity and the binding logic; this class only stores the
 * views handed to its constructor.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.map.LocationViewActivity;

public abstract class LocationViewBinding extends ViewDataBinding {
    /**
     * The included title bar is held as its own binding, not as a plain view.
     */
    @androidx.annotation.NonNull
    public final LocationBinding titleBar;
    @androidx.annotation.NonNull
    public final Button backButton;
    @androidx.annotation.NonNull
    public final ImageView leftIcon;
    @androidx.annotation.NonNull
    public final ImageView rightIcon;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final ImageButton mapButton;
    @androidx.annotation.NonNull
    public final ImageButton navButton;
    @androidx.annotation.NonNull
    public final ConstraintLayout topLayout;
    @androidx.annotation.NonNull
    public final ConstraintLayout bottomLayout;
    @androidx.annotation.NonNull
    public final TextView addressText;
    @androidx.annotation.NonNull
    public final TextView nameText;
    @androidx.annotation.NonNull
    public final TextView phoneText;
    @androidx.annotation.NonNull
    public final WebView mapView;
    // variables
    @androidx.annotation.Nullable
    public LocationViewActivity activity;
    public LocationViewBinding(Object _bindingComponent, View _root, LocationBinding titleBar, Button backButton, ImageView leftIcon, ImageView rightIcon, View divider, ImageButton mapButton, ImageButton navButton, ConstraintLayout topLayout, ConstraintLayout bottomLayout, TextView addressText, TextView nameText, TextView phoneText, WebView mapView) {
        // The 2 sets how many observable fields this binding can register, with local ids 0 and 1.
        super(_bindingComponent, _root, 2);
        this.titleBar = titleBar;
        this.backButton = backButton;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.divider = divider;
        this.mapButton = mapButton;
        this.navButton = navButton;
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.addressText = addressText;
        this.nameText = nameText;
        this.phoneText = phoneText;
        this.mapView = mapView;
    }
    public abstract void setActivity(@androidx.annotation.Nullable LocationViewActivity Activity);

}
