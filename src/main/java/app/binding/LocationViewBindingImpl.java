/*
 * Binds the location view screen to a LocationViewActivity and, through its isRouteMode
 * observable, toggles route mode. When the value is true, the back button shows the confirm label
 * and the left icon, divider and bottom layout are visible; otherwise the done label shows and
 * those views are gone. An included maintenance-info binding fills the title bar slot, and this
 * binding passes invalidation, pending checks, the activity and its own pass on to it. Dirty bits
 * are 0x1 for include changed, 0x2 for isRouteMode changed, 0x4 for activity set and 0x8 for a
 * full refresh.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;

import com.tms.tada.R;
import com.tms.tada.map.LocationViewActivity;

public final class LocationViewBindingImpl extends LocationViewBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;

  static {
    // The size 18 must match the 18 passed to mapBindings. The view_maintenance_info include
    // inside slot 6, the CoordinatorLayout, lands in slot 9 and is cast to LocationBinding.
    sIncludes = new ViewDataBinding.IncludedLayouts(18);

    sIncludes.setIncludes(6, new String[]{"view_maintenance_info"}, new int[]{9}, new int[]{R.layout.view_maintenance_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_bar, 10);
    sViewsWithIds.put(R.id.text_location_title, 11);
    sViewsWithIds.put(R.id.image_start, 12);
    sViewsWithIds.put(R.id.text_start_address, 13);
    sViewsWithIds.put(R.id.text_end_address, 14);
    sViewsWithIds.put(R.id.web_view_map, 15);
    sViewsWithIds.put(R.id.text_flag, 16);
    sViewsWithIds.put(R.id.image_flag, 17);
  }

  public OnClickListenerImpl clickListener;
  public long mDirtyFlags = -1L;

  public LocationViewBindingImpl(DataBindingComponent bindingComponent, View root) {
    // mapBindings fills 18 slots: 0 to 8 are the tagged views, 9 is the include, and 10 to 17 come
    // from sViewsWithIds.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }

  private LocationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, (LocationBinding) bindings[9]
            , (Button) bindings[7]
            , (ImageView) bindings[4]
            , (ImageView) bindings[17]
            , (View) bindings[3]
            , (ImageButton) bindings[1]
            , (ImageButton) bindings[8]
            , (ConstraintLayout) bindings[5]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[13]
            , (WebView) bindings[15]
    );
    final ImageView startImage = (ImageView) bindings[12];
    final TextView locationTitleText = (TextView) bindings[11];
    final ConstraintLayout titleBarLayout = (ConstraintLayout) bindings[10];
    if (this.titleBar != null) {
      // Linking the include to this binding makes its rebind requests go through this parent, so
      // both are bound in one pass.
      this.titleBar.mContainingBinding = this;
    }
    this.backButton.setTag(null);
    this.leftIcon.setTag(null);
    this.divider.setTag(null);
    this.mapButton.setTag(null);
    this.navButton.setTag(null);
    this.bottomLayout.setTag(null);
    this.topLayout.setTag(null);
    ((ConstraintLayout) bindings[0]).setTag(null);
    ((CoordinatorLayout) bindings[6]).setTag(null);
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 8;
    }
    // A full refresh also resets the include, so it does not keep bindings that are older than
    // this one's.
    titleBar.invalidateAll();
    requestRebind();
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the include counts as pending here, because this binding runs the include's
    // pass itself.
    if (titleBar.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Only variable id 2, the activity, is accepted; any other id returns false.
    if (2 == variableId) {
      setActivity((LocationViewActivity) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setActivity(LocationViewActivity activity) {
    this.activity = activity;
    synchronized (this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        LocationBinding maintenanceBinding = (LocationBinding) object;
        // Local field 0 is the include. A fieldId of 0 means the whole object changed, which sets
        // bit 0x1 and returns true so a rebind follows.
        if (fieldId == 0) {
          synchronized (this) {
            mDirtyFlags |= 0x1L;
          }
          return true;
        }
        return false;
      case 1:
        ObservableField<Boolean> locationState = (ObservableField<Boolean>) object;
        // Local field 1 is the isRouteMode field registered in executeBindings.
        return onChangeLocationState(fieldId);
    }
    return false;
  }

  public final boolean onChangeLocationState(int fieldId) {
    if (fieldId == 0) {
      synchronized (this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String locationStateLocationStateGet = null;
    int locationStateViewGONEViewVISIBLE = 0;
    LocationViewActivity activity = this.activity;
    ObservableField<Boolean> locationState = null;
    OnClickListenerImpl activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity = null;

    // Mask 0xe is 0x2 plus 0x4 plus 0x8. Route state is recomputed when the field's value changes,
    // when a new activity brings a new field, or on a full refresh.
    if ((dirtyFlags & 0xeL) != 0) {
      if (activity != null) {
        locationState = activity.isRouteMode;
      }
      // Re-registering slot 1 makes this binding observe the current activity's field, or none
      // when it is null. Later set calls on that field then arrive in onFieldChange as local field
      // 1.
      updateRegistration(1, locationState);

      // safeUnbox turns a null Boolean into false, so a missing activity or an unset field reads
      // as not in route mode.
      final boolean locationStateGet = ViewDataBinding.safeUnbox(locationState != null ? locationState.get() : null);
      if ((dirtyFlags & 0xeL) != 0) {
        // These bits record the branch taken: 0x20 and 0x80 for true, 0x10 and 0x40 for false.
        // They live only in the local copy.
        if (locationStateGet) {
          dirtyFlags |= 0x20L;
          dirtyFlags |= 0x80L;
        } else {
          dirtyFlags |= 0x10L;
          dirtyFlags |= 0x40L;
        }
      }
      // For example, isRouteMode true gives the action_confirm string and VISIBLE, while false
      // gives action_done and GONE.
      locationStateLocationStateGet = this.backButton.getResources().getString(locationStateGet ? R.string.action_confirm : R.string.action_done);
      locationStateViewGONEViewVISIBLE = locationStateGet ? View.VISIBLE : View.GONE;
    }
    // Mask 0xc covers only a new activity or a full refresh, so a route state flip leaves the
    // listeners alone.
    if ((dirtyFlags & 0xcL) != 0) {
        if (activity != null) {
          // One forwarding listener is created lazily and retargeted. With a null activity the
          // local stays null, and every click target below loses its listener.
          activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity = (clickListener == null) ? (clickListener = new OnClickListenerImpl()) : clickListener;
          activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity.value = activity;
        }
    }
    if ((dirtyFlags & 0xcL) != 0) {
      // The include gets the same activity before its pass runs at the end of this method.
      this.titleBar.setActivity(activity);
      this.backButton.setOnClickListener(activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
      this.mapButton.setOnClickListener(activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
      this.navButton.setOnClickListener(activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
      this.bottomLayout.setOnClickListener(activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
      this.topLayout.setOnClickListener(activityAndroidViewViewOnClickAndroidXDatabindingViewDataBindingActivity);
    }
    if ((dirtyFlags & 0xeL) != 0) {
      TextBindingAdapter.setText(this.backButton, locationStateLocationStateGet);
      this.leftIcon.setVisibility(locationStateViewGONEViewVISIBLE);
      this.divider.setVisibility(locationStateViewGONEViewVISIBLE);
      this.bottomLayout.setVisibility(locationStateViewGONEViewVISIBLE);
    }
    // Runs the include's own pending bindings after this binding has pushed the activity into it.
    this.titleBar.executeBindingsInternal();
  }

  public static final class OnClickListenerImpl implements View.OnClickListener {
    public LocationViewActivity value;

    @Override
    public final void onClick(View view) {
      value.onClick(view);
    }
  }
}
