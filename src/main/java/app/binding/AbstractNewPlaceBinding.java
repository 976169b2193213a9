/*
 * Collects the views of a layout built around a WebView: an action button, left and right image
 * buttons and a title text. A NewPlaceActivity is the only binding variable, stored by a
 * subclass's setActivity implementation. No observable fields are registered, so the views change
 * only when bindings run again.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.place.NewPlaceActivity;

public abstract class AbstractNewPlaceBinding extends ViewDataBinding {
   public final Button actionButton;
   public NewPlaceActivity activity;
   public final ImageButton leftButton;
   public final WebView mapView;
   public final ImageButton rightButton;
   public final TextView titleView;

   public AbstractNewPlaceBinding(Object bindingComponent, View root, Button actionButton, ImageButton leftButton, ImageButton rightButton, TextView titleView, WebView mapView) {
      super(bindingComponent, root, 0);
      this.actionButton = actionButton;
      this.leftButton = leftButton;
      this.rightButton = rightButton;
      this.titleView = titleView;
      this.mapView = mapView;
   }

   public abstract void setActivity(NewPlaceActivity activity);
}
