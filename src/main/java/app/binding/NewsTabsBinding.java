/*
 * Holds a news screen's back button, tab layout and view pager plus a ClickListener item. The
 * concrete binding in this package implements setItem and routes the back button's clicks to that
 * item through a forwarder. No observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.location.ClickListener;

import com.google.android.material.tabs.TabLayout;

public abstract class NewsTabsBinding extends ViewDataBinding 
{
  public NewsTabsBinding(
    Object obj, 
    View view, 
    ImageButton imageButton, 
    TabLayout tabLayout, 
    ViewPager viewPager)
  {
    super(obj, view, 0);
    this.backButton = imageButton;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  public final ImageButton backButton;

  public final TabLayout tabLayout;

  public final ViewPager viewPager;

  public ClickListener item;

  public abstract void setItem(ClickListener clickListener);
}
