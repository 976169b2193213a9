/*
 * Binds a price title layout that has a title text and a price text but no variables, so a pass
 * only clears the dirty flag. The constructor resolves both views, tags the binding on the root
 * and requests a first pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

public final class PriceTitleBindingImpl extends SimpleTextBinding {
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
    sViewsWithIds.put(R.id.text_price, 2);
  }

  public long mDirtyFlags = -1L;

  public PriceTitleBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Three slots: 0 is the root ConstraintLayout, and 1 and 2 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private PriceTitleBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, (TextView) bindings[2]
        );
        TextView titleText = (TextView) bindings[1];
    ((ConstraintLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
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
    // Returns true for every id without storing the value, because there is nothing to bind.
    return true;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
