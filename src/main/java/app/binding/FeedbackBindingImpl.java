/*
 * Binds a feedback layout to one ClickListener variable. The constructor resolves the views into
 * slots, tags itself on the root and schedules a first pass. Setting the click item marks a dirty
 * bit and asks for a rebind. executeBindings then copies and clears the flags under the lock. When
 * the click item changed or a full refresh is pending, it attaches one shared forwarding listener
 * to the submit and cancel buttons. No observable fields are watched, so onFieldChange never
 * reports a change.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import app.location.ClickListener;

public final class FeedbackBindingImpl extends ReviewBinding {

  /**
   * Maps view ids to fixed slots 3 to 8 in the array that mapBindings fills; slots 0 to 2 are not
   * listed here.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.text_thanks_title, 3);
    sViewsWithIds.put(R.id.text_price_title, 4);
    sViewsWithIds.put(R.id.text_price, 5);
    sViewsWithIds.put(R.id.text_score, 6);
    sViewsWithIds.put(R.id.rating_bar_score, 7);
    sViewsWithIds.put(R.id.edit_feedback, 8);
  }

  public OnClickListenerImpl clickListener;

  /**
   * Bit 0x1 marks a new click item and bit 0x2 a full refresh. Starting at -1 sets every bit, so
   * nothing reads as clean before the first pass.
   */
  public long mDirtyFlags = -1L;
  public FeedbackBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private FeedbackBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (Button) bindings[2]
        , (EditText) bindings[8]
        , (ImageButton) bindings[1]
        , (RatingBar) bindings[7]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
    );
        TextView priceTitleText = (TextView) bindings[4];
        TextView scoreText = (TextView) bindings[6];
    // Clearing the tags on these views and on the root layout drops the markers mapBindings used
    // to find them.
    this.submitButton.setTag(null);
    this.cancelButton.setTag(null);
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2;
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
    if (9 == variableId) {
      setClickItem((ClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setClickItem(ClickListener clickItem) {
    this.clickItem = clickItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    ClickListener clickListener = this.clickItem;
    OnClickListenerImpl androidViewViewOnClickAndroidXDatabindingViewDataBindingClickItem = null;

    if ((dirtyFlags & 0x3L) != 0) {
        if (clickListener != null) {
          // One OnClickListenerImpl is created lazily and reused, and only its target changes. A
          // null click item leaves the local null, so both buttons get a null listener and lose
          // any earlier one.
          androidViewViewOnClickAndroidXDatabindingViewDataBindingClickItem = (this.clickListener == null) ? (this.clickListener = new OnClickListenerImpl()) : this.clickListener;
          androidViewViewOnClickAndroidXDatabindingViewDataBindingClickItem.value = clickListener;
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.submitButton.setOnClickListener(androidViewViewOnClickAndroidXDatabindingViewDataBindingClickItem);
      this.cancelButton.setOnClickListener(androidViewViewOnClickAndroidXDatabindingViewDataBindingClickItem);
    }
  }

  public static final class OnClickListenerImpl implements View.OnClickListener{
    public ClickListener value;
    @Override
    public final void onClick(View arg0) {
      value.onClick(arg0);
    }
  }
}
