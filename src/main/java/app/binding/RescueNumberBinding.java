/*
 * Binds a layout with a single text input for a rescue number to its parent's field, with no
 * variables. Construction maps the input into slot 1, passes it to the parent, clears the root tag
 * and schedules one pass. That pass only clears the dirty bits, so the input's text is never
 * written by the binding itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class RescueNumberBinding extends EditTextBinding3 {
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.edit_rescue_number, 1);
   }

   public RescueNumberBinding(DataBindingComponent bindingComponent, View root) {
      // Two slots: the root at 0 and the mapped input at 1.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndices));
   }

   private RescueNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (EditText)bindings[1]);
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Ensures hasPendingBindings reports true until the first pass has cleared the bit.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      synchronized(this) {
         this.dirtyFlags = 0L;
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }

         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.dirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      // Accepts every variable id without storing it.
      return true;
   }
}
