/*
 * Abstract binding holder for a single RadioGroup, with a RadioGroupListener stored in mListener
 * by a subclass's setListener.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

/**
 * No observable field slots are reserved; group is final and set only in the constructor.
 */
public abstract class RadioGroupBinding3 extends ViewDataBinding {
  public RadioGroupListener mListener;

  public final RadioGroup group;

  public RadioGroupBinding3(Object _bindingComponent, View _root,
      RadioGroup group) {
    super(_bindingComponent, _root, 0);
    this.group = group;
  }

  public abstract void setListener(RadioGroupListener listener);
}
