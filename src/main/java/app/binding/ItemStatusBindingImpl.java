/*
 * Concrete binding for the status item. It looks up the circle image and two text views but binds
 * nothing to them, so each pass only clears the dirty flag. It still tags itself on the root so
 * the layout can be mapped back to this binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.tms.tada.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemStatusBindingImpl extends ItemStatusBinding {

  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_circle, 1);
    sViewsWithIds.put(R.id.text_status, 2);
    sViewsWithIds.put(R.id.text_content, 3);
  }

  public long mDirtyFlags = -1L;
  public ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Four slots: 0 is the root LinearLayout, and 1 to 3 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
  }

  private ItemStatusBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root
        );
        CircleImageView circleImage = (CircleImageView) bindings[1];
        TextView contentText = (TextView) bindings[3];
        TextView statusText = (TextView) bindings[2];
    ((LinearLayout) bindings[0]).setTag(null);
    root.setTag(R.id.dataBinding, this);
        invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      // Bit 1 is the only flag, and it stands for a full refresh.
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
    // Returns true for any id without storing anything, since there is no variable to hold it.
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
