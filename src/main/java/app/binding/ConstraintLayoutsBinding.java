/*
 * Base binding for a layout of seven constraint-layout sections and one ClickListener variable; a
 * concrete subclass implements setItem and the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ConstraintLayoutsBinding extends ViewDataBinding 
{
  public ConstraintLayoutsBinding(
    Object obj, 
    View view, 
    ConstraintLayout layout1, 
    ConstraintLayout layout2, 
    ConstraintLayout layout3, 
    ConstraintLayout layout4, 
    ConstraintLayout layout5, 
    ConstraintLayout layout6, 
    ConstraintLayout layout7)
  {
    // Zero means no observable-field slots are reserved here.
    super(obj, view, 0);
    this.section1 = layout1;
    this.section2 = layout2;
    this.section3 = layout3;
    this.section4 = layout4;
    this.section5 = layout5;
    this.section6 = layout6;
    this.section7 = layout7;
  }

  public final ConstraintLayout section1;

  public final ConstraintLayout section2;

  public final ConstraintLayout section3;

  public final ConstraintLayout section4;

  public final ConstraintLayout section5;

  public final ConstraintLayout section6;

  public final ConstraintLayout section7;

  /**
   * Public and not final, unlike the view fields, so the listener can be replaced after
   * construction.
   */
  public ClickListener item;

  public abstract void setItem(ClickListener clickListener);
}
