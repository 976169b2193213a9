/*
 * Binds a news screen with tabs and a pager to a ClickListener variable. The only bound behaviour
 * is the back button's click, which a cached forwarder passes to that listener. setItem and
 * invalidateAll set bits in dirtyFlags (1 for the item, 2 for a full refresh) and request a
 * rebind, and executeBindings consumes those bits. No observable fields are tracked, so
 * onFieldChange never marks anything dirty.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.location.ClickListener;

import com.google.android.material.tabs.TabLayout;
import com.tms.tada.R;

public final class NewsActivityBinding extends NewsTabsBinding 
{
  /**
   * Ids of views without binding expressions, mapped to their slots 2 to 6 in the mapped array.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public NewsClickListener clickListener;

  public long dirtyFlags = -1L;

  static
  {
    sViewsWithIds.put(R.id.layout_title, 2);
    sViewsWithIds.put(R.id.title_bar, 3);
    sViewsWithIds.put(R.id.tv_my_news, 4);
    sViewsWithIds.put(R.id.tabs, 5);
    sViewsWithIds.put(R.id.view_pager, 6);
  }

  public NewsActivityBinding(androidx.databinding.DataBindingComponent component, View view)
  {
    // Seven slots: the root at 0, the back button at 1 and the id-mapped views above.
    this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, sViewsWithIds));
  }

  // The views are mapped once; the same array feeds the superclass and the tagging below
  private NewsActivityBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings)
  {
    super(component, view, (ImageButton) bindings[1], (TabLayout) bindings[5], (ViewPager) bindings[6]);
    RelativeLayout titleLayout = (RelativeLayout) bindings[2];
    ConstraintLayout titleBar = (ConstraintLayout) bindings[3];
    TextView newsTitleView = (TextView) bindings[4];
    // The tag mapBindings used to find the view is cleared once the view is held in a field.
    this.backButton.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    view.setTag(R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public final void executeBindings()
  {
    long l;
    synchronized (this) {
        l = dirtyFlags;
        dirtyFlags = 0L;
    }
    ClickListener clickListener = this.item;
    // Mask 3 covers the item bit and the full-refresh bit.
    long l2 = l & 3L;
    NewsClickListener newsClickListener;
    // A null item leaves the forwarder null, which clears the back button's click listener.
    if (l2 != 0L && clickListener != null)
    {
        // The same forwarder instance is reused; only its target changes.
        newsClickListener = this.clickListener;
        if (newsClickListener == null)
        {
            newsClickListener = new NewsClickListener();
            this.clickListener = newsClickListener;
        }
        newsClickListener.item = clickListener;
    }
    else
    {
        newsClickListener = null;
    }
    if (l2 != 0L)
    {
        this.backButton.setOnClickListener(newsClickListener);
    }
  }

  @Override
  public final boolean hasPendingBindings()
  {
    synchronized (this) {
        return dirtyFlags != 0L;
    }
  }

  @Override
  public final void invalidateAll()
  {
    synchronized (this) {
       // Bit 2 alone passes the mask-3 check in executeBindings.
       this.dirtyFlags = 2L;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int flag)
  {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object obj)
  {
    boolean retVal = true;

    // 9 is the only variable id accepted; any other returns false.
    if (9 == variableId) {
        setItem((ClickListener) obj);
    }
    else {
        retVal = false;
    }
    return retVal;
  }

  @Override
  public final void setItem(ClickListener clickListener)
  {
    this.item = clickListener;
    synchronized (this) {
        dirtyFlags |= 1L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  /**
   * Forwards the back button's click to the current item; it is attached only when item is
   * non-null.
   */
  public static final class NewsClickListener implements View.OnClickListener
  {
    public ClickListener item;

    @Override
    public final void onClick(View view)
    {
      item.onClick(view);
    }
  }
}
