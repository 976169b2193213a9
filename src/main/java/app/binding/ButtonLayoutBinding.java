/*
 * Holds the image button and linear layout of an inflated layout for data binding, plus a public
 * ClickListener field; concrete subclasses decide through setListener how that listener reaches
 * the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ButtonLayoutBinding extends ViewDataBinding {
  public final ImageButton button;
  
  public final LinearLayout layout;
  
  public ClickListener listener;
  
  public ButtonLayoutBinding(Object paramObject, View paramView, ImageButton paramImageButton, LinearLayout paramLinearLayout) {
    super(paramObject, paramView, 0);
    this.button = paramImageButton;
    this.layout = paramLinearLayout;
  }
  
  public abstract void setListener(ClickListener paramClickListener);
}
