/*
 * Holds a title and a subtitle text view plus a BindingModel variable; a concrete subclass
 * implements setItem and the binding logic.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import model.BindingModel;

public abstract class TwoTextViewBinding extends ViewDataBinding 
{
  public TwoTextViewBinding(
    Object obj, 
    View view, 
    TextView textView, 
    TextView textView2)
  {
    super(obj, view, 0);
    this.titleView = textView;
    this.subtitleView = textView2;
  }

  public final TextView titleView;

  public final TextView subtitleView;

  public BindingModel item;

  public abstract void setItem(BindingModel bindingModel);
}
