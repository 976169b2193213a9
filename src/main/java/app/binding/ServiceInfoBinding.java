/*
 * Abstract binding holder for an image, three linear layouts, a title and a subtitle. A subclass's
 * setters store an AppSession in mInfoModel and a ClickListener in mListener for use with these
 * views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ServiceInfoBinding extends ViewDataBinding {
  public AppSession mInfoModel;

  public ClickListener mListener;

  public final LinearLayout layoutA;

  public final LinearLayout layoutB;

  public final LinearLayout layoutC;

  public final ImageView imageView;

  public final TextView subtitleView;

  public final TextView titleView2;

  public ServiceInfoBinding(Object _bindingComponent, View _root,
      ImageView imageView, LinearLayout layoutA, LinearLayout layoutB, LinearLayout layoutC,
      TextView titleView2, TextView subtitleView) {
    // Zero observable field slots; all six view references are final and assigned only here.
    super(_bindingComponent, _root, 0);
    this.imageView = imageView;
    this.layoutA = layoutA;
    this.layoutB = layoutB;
    this.layoutC = layoutC;
    this.titleView2 = titleView2;
    this.subtitleView = subtitleView;
  }

  public abstract void setModel(AppSession model);

  public abstract void setListener(ClickListener listener);
}
