/*
 * Connects a radio group in a tire backup layout to a RadioGroupListener. setViewModel stores the
 * handler, marks bit 1 and schedules a rebind; invalidateAll marks bit 2. When either bit is set,
 * executeBindings installs one reusable check-change listener on the group that forwards to the
 * handler, or clears the group's listener when there is no handler. The radio buttons and other
 * mapped views are never written by the binding. No observable fields are registered.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

import com.tms.tada.R;

public final class TireBackupBinding extends RadioGroupBinding5 {
   /**
    * Slots 2 to 5 come from these ids, slot 1 is the radio group handed to the parent, and slot 0
    * is the root.
    */
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   /**
    * Created lazily and reused, so later handler changes only retarget the existing listener.
    */
   public TireRadioListener radioListener;
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.text_tire_backup, 2);
      viewIdIndices.put(R.id.layout_tire_backup, 3);
      viewIdIndices.put(R.id.rb_tire_backup_true, 4);
      viewIdIndices.put(R.id.rb_tire_backup_false, 5);
   }

   public TireBackupBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndices));
   }

   private TireBackupBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (RadioGroup)bindings[1]);
      LinearLayout backupLayout = (LinearLayout)bindings[3];
      RadioButton falseButton = (RadioButton)bindings[5];
      RadioButton trueButton = (RadioButton)bindings[4];
      TextView backupText = (TextView)bindings[2];
      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      this.optionGroup.setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      RadioGroupListener handler = this.listener;
      // Mask 3 covers bit 1 (new handler) and bit 2 (full invalidation).
      long changed = dirty & 3L;
      TireRadioListener listener;
      if (changed != 0L && handler != null) {
         listener = this.radioListener;
         if (listener == null) {
            listener = new TireRadioListener();
            this.radioListener = listener;
         }

         listener.checkHandler = handler;
      } else {
         // With no handler, or no relevant bit, listener is null; the guarded call below then
         // removes any listener from the group.
         listener = null;
      }

      if (changed != 0L) {
         // Only reached when a relevant bit is set, so passes triggered for other reasons leave
         // the group's listener unchanged.
         this.optionGroup.setOnCheckedChangeListener(listener);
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
         // Bit 2 is inside mask 3, so the next pass reinstalls or clears the group's listener.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      // Only id 27 is accepted, the id setViewModel raises; anything else returns false.
      if (27 == variableId) {
         this.setViewModel((RadioGroupListener)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(RadioGroupListener viewModel) {
      this.listener = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(27);
      this.requestRebind();
   }

   /**
    * Adapts the platform callback to RadioGroupListener by passing only the group, so the handler
    * reads the checked button from the group instead of receiving checkedId.
    */
   public static final class TireRadioListener implements RadioGroup.OnCheckedChangeListener {
      public RadioGroupListener checkHandler;

      @Override
      public final void onCheckedChanged(RadioGroup group, int checkedId) {
         this.checkHandler.onCheckedChanged(group);
      }
   }
}
