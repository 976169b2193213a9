/*
 * Pairs an image view and a text view from one layout with a click-listener variable. The views
 * are fixed at construction, the handler changes only through the abstract setter, and no
 * observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class AbstractImageTextBinding extends ViewDataBinding {
   public final ImageView imageView;
   public ClickListener imageTextHandler;
   public final TextView textView;

   public AbstractImageTextBinding(Object bindingComponent, View root, ImageView imageView, TextView textView) {
      super(bindingComponent, root, 0);
      this.imageView = imageView;
      this.textView = textView;
   }

   public abstract void setImageTextHandler(ClickListener handler);
}
