/*
 * Binds a service summary screen that includes three child layouts for vehicle, payment and
 * receipt, whose bindings come out of mapBindings and point back here as their containing binding.
 * setModel and setViewModel each set their own dirty bit and request a rebind. executeBindings
 * pulls the vehicle, cell model and payment view model out of the session and hands them, with the
 * session, to the children. It also wires one reused click delegate to the button and two rows,
 * then runs every child's bindings; hasPendingBindings and invalidateAll likewise reach into all
 * three children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

import com.tms.tada.R;

import service.ServiceInfo;
import session.AppSession;
import vehicle.CarPlate;
import invoice.PaymentViewModel;
import paymethod.CellModel;

public final class ServiceItemsBinding extends ButtonGroupBinding {
  /**
   * Records that the containers in slots 1, 2 and 3 include item_vehicle, item_payment and
   * item_receipt, whose bindings land in slots 5, 6 and 7.
   */
  public static final ViewDataBinding.IncludedLayouts INCLUDES;
  
  public static final SparseIntArray idToIndex;
  
  public DelegatingClickListener clickDelegate;
  
  /**
   * Bits are 0x1 for a header field change, 0x2 for the model, 0x4 for the view model and 0x8 for
   * a full invalidation; the constructor's invalidateAll replaces -1 with 8.
   */
  public long dirtyFlags = -1L;
  
  public final ImageTextBinding paymentItem;
  
  public final TextPairBinding2 receiptItem;
  
  public ServiceItemsBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 11, INCLUDES, idToIndex));
  }
  
  private ServiceItemsBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] arrayOfObject) {
    // Slot 5 holds the binding of the included item_vehicle layout, so it is cast to ImageTextBinding3
    // rather than a view.
    super(paramDataBindingComponent, paramView, (Button)arrayOfObject[4], (LinearLayout)arrayOfObject[2], (LinearLayout)arrayOfObject[3], (ImageTextBinding3)arrayOfObject[5], (LinearLayout)arrayOfObject[10]);
    ScrollView scrollView = (ScrollView)arrayOfObject[9];
    ConstraintLayout constraintLayout1 = (ConstraintLayout)arrayOfObject[8];
    this.button.setTag((Object)null);
    this.layoutA.setTag((Object)null);
    this.layoutB.setTag((Object)null);
    ViewDataBinding viewDataBinding = this.headerBinding;
    // Marking this as the containing binding routes each child's rebind requests through this
    // binding.
    if (viewDataBinding != null)
      viewDataBinding.mContainingBinding = this; 
    ((ConstraintLayout)arrayOfObject[0]).setTag((Object)null);
    ((LinearLayout)arrayOfObject[1]).setTag((Object)null);
    this.paymentItem = (ImageTextBinding)arrayOfObject[6];
    if (this.paymentItem != null)
      this.paymentItem.mContainingBinding = this; 
    this.receiptItem = (TextPairBinding2)arrayOfObject[7];
    if (this.receiptItem != null)
      this.receiptItem.mContainingBinding = this; 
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
    ClickListener clickListener = this.viewModel;
    DelegatingClickListener delegatingClickListener = null;
    // Mask 0xA is the model bit plus the invalidation bit; a header field change (0x1) alone skips
    // both branches yet still reaches the child passes at the end.
    long dirtyModel = 0xAL & l;
    CarPlate carPlate;
    PaymentViewModel paymentViewModel;
    CellModel cellModel;
    if (dirtyModel != 0L) {
      ServiceInfo serviceInfo;
      if (appSession != null) {
        carPlate = appSession.getVehicle();
        serviceInfo = appSession.getServiceInfo();
      } else {
        carPlate = null;
        serviceInfo = null;
      } 
      ServiceInfo.DetailRecord detailRecord;
      if (serviceInfo != null) {
        detailRecord = serviceInfo.detail;
      } else {
        detailRecord = null;
      } 
      if (detailRecord != null) {
        paymentViewModel = detailRecord.paymentViewModel;
        cellModel = detailRecord.cellModel;
      } else {
        cellModel = null;
        paymentViewModel = null;
      } 
    } else {
      carPlate = null;
      cellModel = null;
      paymentViewModel = null;
    } 
    // Mask 0xC is the view-model bit plus the invalidation bit; for example, setViewModel(null)
    // sets 0x4, and since the delegate then stays null, the button and both rows lose their click
    // listeners.
    long dirtyViewModel = l & 0xCL;
    if (dirtyViewModel != 0L && clickListener != null) {
      delegatingClickListener = this.clickDelegate;
      if (delegatingClickListener == null) {
        delegatingClickListener = new DelegatingClickListener();
        this.clickDelegate = delegatingClickListener;
      } 
      delegatingClickListener.listener = clickListener;
    } 
    if (dirtyViewModel != 0L) {
      this.button.setOnClickListener(delegatingClickListener);
      this.layoutA.setOnClickListener(delegatingClickListener);
      this.layoutB.setOnClickListener(delegatingClickListener);
    } 
    // Each child gets new values only when bit 0x2 or 0x8 is set; a null anywhere in the session
    // chain passes null to it.
    if (dirtyModel != 0L) {
      this.headerBinding.setItem(appSession);
      this.headerBinding.setViewModel(carPlate);
      this.paymentItem.setModel(cellModel);
      this.receiptItem.setItem(paymentViewModel);
    } 
    // These calls run on every pass, dirty or not, so work pending in a child is carried out
    // within this binding's pass.
    this.headerBinding.executeBindingsInternal();
    this.paymentItem.executeBindingsInternal();
    this.receiptItem.executeBindingsInternal();
  }
  
  @Override
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    boolean bool = false;
    // Only local field 0, whose object is cast to ImageTextBinding3, is handled; among its changes
    // only field id 0 sets bit 0x1 and returns true, which asks for a rebind.
    if (paramInt1 != 0)
      return false; 
    ImageTextBinding3 headerBinding = (ImageTextBinding3)paramObject;
    if (paramInt2 == 0) {
      synchronized (this) {
        this.dirtyFlags |= 0x1L;
        bool = true;
      } 
    } 
    return bool;
  }
  
  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    // A child with pending work counts even when this binding's own bits are clear.
    if (this.headerBinding.hasPendingBindings())
      return true; 
    if (this.paymentItem.hasPendingBindings())
      return true; 
    if (this.receiptItem.hasPendingBindings())
      return true; 
    return false;
  }
  
  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Replaces all bits with 8 and then invalidates each child, so the next pass redoes this
      // binding and all three includes.
      this.dirtyFlags = 8L;
    } 
    this.headerBinding.invalidateAll();
    this.paymentItem.invalidateAll();
    this.receiptItem.invalidateAll();
    requestRebind();
  }
  
  @Override
  public final boolean setVariable(int paramInt, Object paramObject) {
    // 32 goes to setModel and 9 to setViewModel, the ids those setters notify; any other id
    // returns false.
    if (32 == paramInt) {
      setModel((AppSession)paramObject);
    } else {
      if (9 != paramInt)
        return false; 
      setViewModel((ClickListener)paramObject);
    } 
    return true;
  }
  
  @Override
  public final void setViewModel(ClickListener paramClickListener) {
    this.viewModel = paramClickListener;
    synchronized (this) {
      this.dirtyFlags |= 0x4L;
    } 
    notifyPropertyChanged(9);
    requestRebind();
  }
  
  @Override
  public final void setModel(AppSession paramAppSession) {
    this.model = paramAppSession;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    } 
    notifyPropertyChanged(32);
    requestRebind();
  }
  
  static {
    INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    INCLUDES.setIncludes(1, new String[] { "item_vehicle" }, new int[] { 5 }, new int[] { R.layout.item_vehicle });
    INCLUDES.setIncludes(2, new String[] { "item_payment" }, new int[] { 6 }, new int[] { R.layout.item_payment });
    INCLUDES.setIncludes(3, new String[] { "item_receipt" }, new int[] { 7 }, new int[] { R.layout.item_receipt });
    idToIndex = new SparseIntArray();
    // Slot 10 is the container passed to ButtonGroupBinding; slots 8 and 9, the title bar and
    // scroll view, are only read into locals.
    idToIndex.put(R.id.title_bar, 8);
    idToIndex.put(R.id.scroll_view, 9);
    idToIndex.put(R.id.service_item_container, 10);
  }
  
  public static final class DelegatingClickListener implements View.OnClickListener {
    public ClickListener listener;
    
    @Override
    public final void onClick(View param1View) {
      // Forwards to the current view model; executeBindings attaches this delegate only after
      // giving it a non-null listener.
      this.listener.onClick(param1View);
    }
  }
}
