/*
 * Shows a session's trip address in a cell: setModel stores an AppSession and requests a rebind.
 * executeBindings follows it through getServiceInfo and its detail record, putting the address in
 * titleText and the destination in subtitleText. When the address equals the text "null", the
 * image, divider and title are set to GONE, and otherwise all are visible. Any null step in the
 * chain yields null texts with the views visible.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.tms.tada.R;

import service.ServiceInfo;
import session.AppSession;

public final class OriginAddressBinding extends CellBinding {
  public static final SparseIntArray idToIndex = new SparseIntArray();
  
  public long dirtyFlags = -1L;
  
  public OriginAddressBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 6, null, idToIndex));
  }
  
  private OriginAddressBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Slot 5 is the only view found by id; slots 0 to 4 are the root and the four views given to
    // CellBinding.
    super(paramDataBindingComponent, paramView, (ImageView)arrayOfObject[3], (View)arrayOfObject[2], (TextView)arrayOfObject[4], (TextView)arrayOfObject[1]);
    ImageView imageView2 = (ImageView)arrayOfObject[5];
    this.imageView.setTag((Object)null);
    ((ConstraintLayout)arrayOfObject[0]).setTag((Object)null);
    this.divider.setTag((Object)null);
    this.titleText.setTag((Object)null);
    this.subtitleText.setTag((Object)null);
    paramView.setTag(R.id.dataBinding, this);
    invalidateAll();
  }
  
  @Override
  public final void executeBindings() {
    long l;
    synchronized (this) {
      l = this.dirtyFlags;
      this.dirtyFlags = 0L;
    } 
    AppSession appSession = this.model;
    // 0 is View.VISIBLE, and 8, set below, is View.GONE.
    int visibility = 0;
    String str2 = null;
    long dirtyModel = l & 0x3L;
    String str1;
    if (dirtyModel != 0L) {
      ServiceInfo serviceInfo;
      if (appSession != null) {
        serviceInfo = appSession.getServiceInfo();
      } else {
        serviceInfo = null;
      } 
      ServiceInfo.DetailRecord detailRecord;
      if (serviceInfo != null) {
        detailRecord = serviceInfo.detail;
      } else {
        detailRecord = null;
      } 
      if (detailRecord != null) {
        str1 = detailRecord.destination;
        str2 = detailRecord.address;
      } else {
        str1 = null;
      } 
      // A title holding the literal text "null" hides the record views.
      boolean bool1 = (str2 != null) ? str2.equals("null") : false;
      if (dirtyModel != 0L) {
        long flag;
        if (bool1) {
          flag = 8L;
        } else {
          flag = 4L;
        } 
        l |= flag;
      } 
      if (bool1)
        visibility = 8; 
    } else {
      str1 = null;
    } 
    // Runs after setModel (bit 0x1) or invalidateAll (bit 0x2); for example, an address of "null"
    // gives visibility 8, hiding three views while subtitleText still shows the destination.
    if ((l & 0x3L) != 0L) {
      this.imageView.setVisibility(visibility);
      this.divider.setVisibility(visibility);
      TextBindingAdapter.setText(this.titleText, str2);
      this.titleText.setVisibility(visibility);
      TextBindingAdapter.setText(this.subtitleText, str1);
    } 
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
      // Overwrites rather than ORs, which also clears the model bit; the invalidation bit 0x2
      // alone still passes the 0x3 mask, so nothing is skipped.
      this.dirtyFlags = 2L;
    } 
    requestRebind();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    // Fields inside the session are not observed, so only a new setModel or an invalidateAll
    // refreshes the texts.
    return false;
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    boolean bool = true;
    // 32 is the id setModel passes to notifyPropertyChanged; other ids return false.
    if (32 == paramInt) {
      setModel((AppSession)paramObject);
      return bool;
    } 
    bool = false;
    return bool;
  }
  
  @Override
  public final void setModel(AppSession paramAppSession) {
    this.model = paramAppSession;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    notifyPropertyChanged(32);
    requestRebind();
  }
  
  static {
    idToIndex.put(R.id.image_origin_address, 5);
  }
}
