/*
 * Holds an image button, a tab layout and a view pager from one layout, plus the ClickListener
 * presenter bound to them. A subclass passes the three views in and implements setPresenter; no
 * observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.location.ClickListener;

public abstract class TabsPagerBinding2 extends ViewDataBinding {
    public final ImageButton button;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public ClickListener presenter;

    public TabsPagerBinding2(Object bindingComponent, View view, ImageButton button, TabLayout tabLayout,
            ViewPager viewPager) {
        super(bindingComponent, view, 0);
        this.button = button;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setPresenter(ClickListener presenter);
}
