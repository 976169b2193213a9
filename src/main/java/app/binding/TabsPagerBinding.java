/*
 * Holds a layout's TabLayout and ViewPager as final references set at construction, with no
 * variables and no observable-field slots; a concrete subclass supplies the binding logic.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabsPagerBinding extends ViewDataBinding 
{
  public TabsPagerBinding(
    Object obj, 
    View view, 
    TabLayout tabLayout, 
    ViewPager viewPager)
  {
    super(obj, view, 0);
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public final TabLayout tabLayout;

  public final ViewPager viewPager;
}
