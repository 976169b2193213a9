/*
 * Abstract data-binding holder for a layout with a menu button, two buttons, three text views and
 * three nested bindings, all fixed at construction. A concrete subclass implements setModel and
 * setListener to store an AppSession and a ClickListener in mModel and mListener and apply them to
 * these views.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

public abstract class ActionBarBinding extends ViewDataBinding {
  public AppSession mModel;

  public ClickListener mListener;

  public final ImageButton menuButton;

  public final Button firstButton;

  public final Button secondButton;

  public final RecordSummaryBinding pickerView;

  public final CellBinding infoView;

  public final ItemBaseBinding typeView;

  public final TextView textA;

  public final TextView textB;

  public final TextView textC;

  public ActionBarBinding(Object _bindingComponent, View _root,
      Button firstButton, Button secondButton, ImageButton menuButton, CellBinding infoView,
      ItemBaseBinding typeView, RecordSummaryBinding pickerView,
      TextView textA, TextView textB, TextView textC) {
    // The third argument reserves three observable local-field slots for a subclass to track;
    // every view reference below is final, so it is set only here.
    super(_bindingComponent, _root, 3);
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.menuButton = menuButton;
    this.infoView = infoView;
    this.typeView = typeView;
    this.pickerView = pickerView;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
  }

  public abstract void setModel(AppSession model);

  public abstract void setListener(ClickListener listener);
}
