/*
 * Binds the water service screen to a ServiceWaterActivity, which receives clicks on the confirm
 * and close buttons. It also binds a RadioGroupListener, which is passed on to the included radio
 * block as its model. The include is linked as a child, so invalidation, pending checks and its
 * binding pass all run through this binding. Bits are 0x1 for include changed, 0x2 for view model
 * set, 0x4 for activity set and 0x8 for a full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceWaterActivity;

import app.location.RadioGroupListener;

public final class ServiceWaterBindingImpl extends ServiceWaterBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 8 matches mapBindings. The item_ask_block include inside the LinearLayout at slot 2
    // lands in slot 4 as RadioBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);

    sIncludes.setIncludes(2, new String[]{"item_ask_block"}, new int[]{4}, new int[]{R.layout.item_ask_block});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 5);
    sViewsWithIds.put(R.id.text_service_title, 6);
    sViewsWithIds.put(R.id.text_water_title, 7);
  }

  public OnClickListenerImpl clickListener;

  public long mDirtyFlags = -1L;

  public ServiceWaterBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Eight slots: 0 is the root, 1 to 3 are tagged views, 4 is the include, and 5 to 7 come from
    // sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private ServiceWaterBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[3]
        , (ImageButton) bindings[1]
        , (RadioBinding) bindings[4]
    );
        TextView serviceTitleText = (TextView) bindings[6];
        TextView waterTitleText = (TextView) bindings[7];
        ConstraintLayout titleBarLayout = (ConstraintLayout) bindings[5];
    this.confirmButton.setTag(null);
    this.closeButton.setTag(null);
    if (this.askBlock!= null) {
      // Linking the include makes its rebind requests go through this binding.
      this.askBlock.mContainingBinding = this;
    }
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((LinearLayout) bindings[2]).setTag(null);
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 8;
    }
    // A full refresh reaches the include too.
    askBlock.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the include counts here, because this binding runs its pass.
    if (askBlock.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 27 goes to the view model and id 9 to the activity; setActivity also notifies property 9.
    if (27 == variableId) {
      setViewModel((RadioGroupListener) variable);
    }
    else if (9 == variableId) {
      setActivity((ServiceWaterActivity) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(ServiceWaterActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(9);
    requestRebind();
  }

  @Override
  public final void setViewModel(RadioGroupListener viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(27);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        RadioBinding askBlockBinding = (RadioBinding) object;
        // Local field 0 is the include. A whole-object change (fieldId 0) sets bit 0x1 and returns
        // true, so a rebind follows.
        if (fieldId == 0) {
          synchronized(this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    RadioGroupListener viewModel = this.viewModel;
    ServiceWaterActivity activity = this.activity;
    OnClickListenerImpl androidViewViewOnClickAndroidXDatabindingViewDataBindingActivity = null;

    // Mask 0xc means activity or full refresh. One forwarder is created lazily and retargeted; a
    // null activity leaves it null, so both buttons lose their listeners.
    if ((dirtyFlags & 0xcL) != 0) {
        if (activity != null) {
          androidViewViewOnClickAndroidXDatabindingViewDataBindingActivity = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
          androidViewViewOnClickAndroidXDatabindingViewDataBindingActivity.value = activity;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.confirmButton.setOnClickListener(androidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
      this.closeButton.setOnClickListener(androidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
    }
    // Mask 0xa means view model or full refresh. For example, setActivity alone gives 0x4, which
    // skips this step.
    if ((dirtyFlags & 0xaL) != 0) {
      this.askBlock.setModel(viewModel);
    }
    // Runs the include's pass last, so it sees the model set just above.
    this.askBlock.executeBindingsInternal();
  }

  public static final class OnClickListenerImpl implements View.OnClickListener{
    public ServiceWaterActivity value;
    @Override
    public final void onClick(View arg0) {
      // Forwards the click to the activity with the clicked view.
      value.onClick(arg0);
    }
  }
}
