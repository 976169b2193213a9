/*
 * Binds a layout containing a news list view and an empty-state text to its parent's fields, with
 * no variables of its own. Construction maps the two ids into slots 1 and 2, hands them to the
 * parent, clears the root tag and invalidates once. executeBindings only resets the dirty bits, so
 * the list content must be supplied from outside the binding, and hasPendingBindings just tells
 * whether that single pass has run.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

public final class NewsListBinding extends ListBinding3 {
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.tv_news_empty, 1);
      viewIdIndices.put(R.id.lv_news_list, 2);
   }

   public NewsListBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
   }

   private NewsListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 is the list view and slot 1 the empty-state text, in the parent constructor's
      // order.
      super(bindingComponent, root, (ListView)bindings[2], (TextView)bindings[1]);
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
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
         // A single bit is enough because executeBindings ignores which bits are set.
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
