/*
 * Abstract binding holder for one Switch, keeping a nullable checked value and a CheckListener for
 * a subclass; PresetSwitchBinding implements setChecked.
 */
package app.binding;

import android.view.View;
import android.widget.Switch;

import androidx.databinding.ViewDataBinding;

import app.location.CheckListener;

public abstract class SwitchBinding extends ViewDataBinding {
  /**
   * Nullable by type; PresetSwitchBinding treats null as unchecked when it applies the value.
   */
  public Boolean mChecked;

  public CheckListener mCheckListener;

  public final Switch toggleView;

  public SwitchBinding(Object _bindingComponent, View _root, Switch toggleView) {
    super(_bindingComponent, _root, 0);
    this.toggleView = toggleView;
  }

  public abstract void setChecked(Boolean checked);
}
