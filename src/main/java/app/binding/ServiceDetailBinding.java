/*
 * Assembles a service detail screen from three included layouts inside a linear root and feeds
 * them an AppSession and a click listener. Each setter sets a bit and schedules a rebind.
 * executeBindings then pushes the session into all three includes and the listener into the
 * footer, using masks that also fire on full invalidation. Invalidation and pending checks are
 * forwarded to every include, and each pass executes all three, so changes made inside an include
 * are flushed with this binding. Change callbacks from the includes only set bits that mark this
 * binding as pending.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

import com.tms.tada.R;

public final class ServiceDetailBinding extends CaseStatusBinding {
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   // dirty bits: 1 footer, 2 header, 4 body, 8 click listener, 16 session, 32 all
   public long dirtyFlags = -1L;

   static {
      // Four slots: the root at 0 and the three includes at 1, 2 and 3, in the order of the names
      // below.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(4);
      includedLayouts = layouts;
      layouts.setIncludes(0, new String[]{"item_service_status", "item_service_staff", "item_service_location"}, new int[]{1, 2, 3}, new int[]{R.layout.item_service_status, R.layout.item_service_staff, R.layout.item_service_location});
   }

   public ServiceDetailBinding(DataBindingComponent bindingComponent, View root) {
      // No id map is needed, because the only views the parent receives are the includes.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, null));
   }

   private ServiceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots are passed to the parent in the order 1, 3, 2.
      super(bindingComponent, root, (AbstractServiceStatusBinding)bindings[1], (CellBinding)bindings[3], (ImageTextBinding2)bindings[2]);
      ViewDataBinding headerBinding = this.includeHeader;
      if (headerBinding != null) {
         // Each include is linked to this binding so a rebind it requests is run by the outer
         // binding.
         headerBinding.mContainingBinding = this;
      }

      ViewDataBinding bodyBinding = this.includeBody;
      if (bodyBinding != null) {
         bodyBinding.mContainingBinding = this;
      }

      ViewDataBinding footerBinding = this.includeFooter;
      if (footerBinding != null) {
         footerBinding.mContainingBinding = this;
      }

      ((LinearLayout)bindings[0]).setTag((Object)null);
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

      ClickListener clickListener = this.viewModel;
      AppSession session = this.session;
      // Mask 40 is bits 8 and 32, a new listener or a full invalidation.
      long clickChanged = 40L & dirty;
      // Mask 48 is bits 16 and 32; for example after invalidateAll dirty is 32, so all three
      // includes receive the current session, even if it is null.
      if ((48L & dirty) != 0L) {
         this.includeHeader.setModel(session);
         this.includeBody.setModel(session);
         this.includeFooter.setPaymentOption(session);
      }

      if (clickChanged != 0L) {
         this.includeFooter.setClickItem(clickListener);
      }

      // Runs on every pass so each include applies the values just pushed into it, as well as its
      // own pending changes.
      this.includeHeader.executePendingBindings();
      this.includeFooter.executePendingBindings();
      this.includeBody.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // Pending if this binding or any of the three includes has bits set.
      if (this.includeHeader.hasPendingBindings()) {
         return true;
      } else if (this.includeFooter.hasPendingBindings()) {
         return true;
      } else if (this.includeBody.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 32 falls in both masks 40 and 48, so the next pass pushes the session and the
         // listener.
         this.dirtyFlags = 32L;
      }

      this.includeHeader.invalidateAll();
      this.includeFooter.invalidateAll();
      this.includeBody.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slots 0, 1 and 2 set bits 1, 2 and 4 on a whole-object change (field id 0). These bits
      // only make hasPendingBindings report true; executeBindings acts on bits 8, 16 and 32.
      switch(localFieldId) {
      case 0:
         ImageTextBinding2 staffBinding = (ImageTextBinding2)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         break;
      case 1:
         AbstractServiceStatusBinding statusBinding = (AbstractServiceStatusBinding)object;
         changed = this.onStatusChanged(fieldId);
         break;
      case 2:
         CellBinding locationBinding = (CellBinding)object;
         changed = this.onStaffChanged(fieldId);
         break;
      default:
         return false;
      }

      return changed;
   }

   public final boolean onStaffChanged(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 4L;
            return true;
         }
      }
   }

   public final boolean onStatusChanged(int fieldId) {
      if (fieldId != 0) {
         return false;
      } else {
         synchronized(this) {
            this.dirtyFlags |= 2L;
            return true;
         }
      }
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = false;
      // Id 9 routes to setViewModel and id 32 to setOtherViewModel, matching the ids those setters
      // raise; other ids return false.
      if (9 == variableId) {
         this.setViewModel((ClickListener)variable);
         handled = true;
      } else if (32 == variableId) {
         this.setOtherViewModel((AppSession)variable);
         handled = true;
      }

      return handled;
   }

   @Override
   public final void setOtherViewModel(AppSession otherViewModel) {
      this.session = otherViewModel;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(32);
      this.requestRebind();
   }

   @Override
   public final void setViewModel(ClickListener viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }
}
