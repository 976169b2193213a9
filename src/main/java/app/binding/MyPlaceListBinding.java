/*
 * Binds a list screen with a close button: the constructor maps five view slots, passes the close
 * button and the list view to ListToolbarBinding, and marks the binding dirty. setViewModel stores
 * a ClickListener and requests a rebind. executeBindings then attaches it to the close button
 * through a reused DelegatingClickListener, or detaches it when the listener is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

public final class MyPlaceListBinding extends ListToolbarBinding {
  public static final SparseIntArray idToIndex = new SparseIntArray();
  
  public long dirtyFlags = -1L;
  
  public DelegatingClickListener clickDelegate;
  
  public MyPlaceListBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // Five slots: 0 is the root, 1 the close button, and 2 to 4 the title bar, title text and list
    // view from idToIndex.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 5, null, idToIndex));
  }
  
  private MyPlaceListBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    super(paramDataBindingComponent, paramView, (ImageButton)arrayOfObject[1], (ListView)arrayOfObject[4]);
    ConstraintLayout constraintLayout1 = (ConstraintLayout)arrayOfObject[2];
    TextView textView = (TextView)arrayOfObject[3];
    this.closeButton.setTag((Object)null);
    ((ConstraintLayout)arrayOfObject[0]).setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    // Replaces the starting dirtyFlags of -1 with 2, so the first pass always sets the close
    // button's listener.
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    ClickListener clickListener = this.viewModel;
    // Bit 0x1 comes from setViewModel and bit 0x2 from invalidateAll; either one rebinds the close
    // button.
    long dirtyViewModel = l & 0x3L;
    DelegatingClickListener delegatingClickListener;
    if (dirtyViewModel != 0L && clickListener != null) {
      delegatingClickListener = this.clickDelegate;
      if (delegatingClickListener == null) {
        delegatingClickListener = new DelegatingClickListener();
        this.clickDelegate = delegatingClickListener;
      } 
      delegatingClickListener.listener = clickListener;
    } else {
      // A null view model leaves the delegate null, which clears the close button's listener.
      delegatingClickListener = null;
    } 
    if (dirtyViewModel != 0L)
      this.closeButton.setOnClickListener(delegatingClickListener); 
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
      return false;
    } 
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // Only id 9, the one setViewModel notifies, is accepted; other ids return false.
    if (9 == paramInt) {
      setViewModel((ClickListener)paramObject);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  @Override
  public final void setViewModel(ClickListener paramClickListener) {
    this.viewModel = paramClickListener;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(9);
    requestRebind();
  }
  
  static {
    idToIndex.put(R.id.title_bar, 2);
    idToIndex.put(R.id.tv_my_place, 3);
    idToIndex.put(R.id.lv_my_place, 4);
  }
  
  public static final class DelegatingClickListener implements View.OnClickListener {
    public ClickListener listener;
    
    @Override
    public final void onClick(View param1View) {
      // Forwards to the listener stored by executeBindings, which is never null while this
      // delegate is attached.
      this.listener.onClick(param1View);
    }
  }
}
