/*
 * Wires a layout with three linear containers and a price text to its binding, but defines no
 * variables, so binding only tracks whether a first pass has run. Construction maps the tagged
 * views into an array, hands three of them to the parent, clears the root tag, and invalidates.
 * Later passes just clear the dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class ChargeInfoBinding extends LinearPairBinding {
   /**
    * Maps view ids to slots of the array built by mapBindings; slot 0 is the root and ids fill
    * slots 1 to 4, so the array needs five entries.
    */
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.layout_free_container, 1);
      viewIdIndices.put(R.id.layout_charge_container, 2);
      viewIdIndices.put(R.id.layout_change_container, 3);
      viewIdIndices.put(R.id.text_price, 4);
   }

   public ChargeInfoBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
   }

   private ChargeInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is passed as the first container and slot 1 as the second, following the parent
      // constructor's parameter order rather than slot order.
      super(bindingComponent, root, (LinearLayout)bindings[2], (LinearLayout)bindings[1], (TextView)bindings[4]);
      LinearLayout changeContainer = (LinearLayout)bindings[3];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Sets a pending bit and schedules a pass, so hasPendingBindings reports true until
      // executeBindings runs once.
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
      // Reports every variable id as accepted without storing anything.
      return true;
   }
}
