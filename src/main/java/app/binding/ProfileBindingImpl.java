/*
 * Binds a profile row to two variables: an AppSession payment option under id 32 and a
 * ClickListener under id 9. From the session's ServiceInfo it shows the driver name and phone in
 * the two text views. Clicks on the image view reach the listener through one reusable forwarder.
 * Bits are 0x1 for payment option, 0x2 for click item and 0x4 for a full refresh, so a change to
 * one variable only touches its own views.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import de.hdodenhof.circleimageview.CircleImageView;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import service.ServiceInfo;
import session.AppSession;

public final class ProfileBindingImpl extends ImageTextBinding2 {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_selfie, 4);
    sViewsWithIds.put(R.id.image_chat, 5);
  }

  public OnClickListenerImpl clickListener;

  public long mDirtyFlags = -1L;
  public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Six slots: 0 is the root ConstraintLayout, 1 to 3 are tagged views passed to the base, and 4
    // and 5 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }

  private ProfileBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (ImageView) bindings[3]
        , (TextView) bindings[1]
        , (TextView) bindings[2]
    );
        ImageView chatImage = (ImageView) bindings[5];
        CircleImageView selfieImage = (CircleImageView) bindings[4];
    this.imageView.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    this.titleView.setTag(null);
    this.priceView.setTag(null);
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 4;
    }
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      return 
          mDirtyFlags != 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Ids 32 and 9 are the only accepted variables, and each setter marks its own bit.
    if (32 == variableId) {
      setPaymentOption((AppSession) variable);
    }
    else if (9 == variableId) {
      setClickItem((ClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setClickItem(ClickListener presenter) {
    this.clickItem = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setPaymentOption(AppSession appSession) {
    this.paymentOption = appSession;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    AppSession appSession = this.paymentOption;
    String appSessionServiceInfoName = null;
    String appSessionServiceInfoPhone = null;
    ClickListener presenter = this.clickItem;
    OnClickListenerImpl androidViewViewOnClickAndroidXDatabindingViewDataBindingPresenter = null;

    // Mask 0x5 means payment option or full refresh. A null session or a null ServiceInfo leaves
    // name and phone null, and both text views are then set from null.
    if ((dirtyFlags & 0x5L) != 0) {
        ServiceInfo appSessionServiceInfo = appSession != null ? appSession.getServiceInfo() : null;
        if (appSessionServiceInfo != null) {
          appSessionServiceInfoName = appSessionServiceInfo.driverName;
          appSessionServiceInfoPhone = appSessionServiceInfo.phone;
        }
    }
    // Mask 0x6 means click item or full refresh. For example, setClickItem alone leaves flags at
    // 0x2, which passes this test but fails 0x5, so the texts are not rewritten.
    if ((dirtyFlags & 0x6L) != 0) {
        if (presenter != null) {
          // With a null presenter the local stays null, and the image view loses its listener.
          androidViewViewOnClickAndroidXDatabindingViewDataBindingPresenter = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
          androidViewViewOnClickAndroidXDatabindingViewDataBindingPresenter.value = presenter;
        }
    }
    if ((dirtyFlags & 0x6L) != 0) {
      this.imageView.setOnClickListener(androidViewViewOnClickAndroidXDatabindingViewDataBindingPresenter);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      TextBindingAdapter.setText(this.titleView, appSessionServiceInfoName);
      TextBindingAdapter.setText(this.priceView, appSessionServiceInfoPhone);
    }
  }

  public static final class OnClickListenerImpl implements View.OnClickListener{
    public ClickListener value;
    @Override
    public final void onClick(View arg0) {
      // Forwards the click with the clicked view, so the ClickListener can tell which view fired.
      value.onClick(arg0);
    }
  }
}
