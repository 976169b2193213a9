/*
 * Shows a title and content text taken from an AppSession's service info in a list item layout
 * with a circular selfie image. setViewModel stores the session, marks bit 1 and schedules a
 * rebind; invalidateAll marks bit 2. executeBindings snapshots and clears the bits, and when
 * either is set reads the service info and writes both texts. The other tagged views are mapped
 * but left untouched by binding. No observable fields are registered, so later changes inside the
 * session show only after another setter call or invalidation.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import service.ServiceInfo;
import session.AppSession;

import com.tms.tada.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ItemSelfieBinding extends TextPairBinding3 {
   /**
    * Slots 3 to 5 come from these ids; slots 1 and 2 are tagged views given to the parent, and
    * slot 0 is the root.
    */
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   public long dirtyFlags = -1L;

   static {
      viewIdIndices.put(R.id.text_title, 3);
      viewIdIndices.put(R.id.image_selfie, 4);
      viewIdIndices.put(R.id.text_content, 5);
   }

   public ItemSelfieBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIdIndices));
   }

   private ItemSelfieBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 1 becomes titleText and slot 2 subtitleText, the two views executeBindings writes.
      super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[2]);
      CircleImageView selfieImage = (CircleImageView)bindings[4];
      TextView contentView = (TextView)bindings[5];
      TextView titleView = (TextView)bindings[3];
      ((LinearLayout)bindings[0]).setTag((Object)null);
      this.titleText.setTag((Object)null);
      this.subtitleText.setTag((Object)null);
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

      AppSession session = this.session;
      String title = null;
      // Mask 3 covers bit 1 (new session) and bit 2 (full invalidation).
      long changed = dirty & 3L;
      String subtitle;
      if (changed != 0L) {
         ServiceInfo serviceInfo;
         if (session != null) {
            serviceInfo = session.getServiceInfo();
         } else {
            serviceInfo = null;
         }

         if (serviceInfo != null) {
            subtitle = serviceInfo.content;
            title = serviceInfo.title;
         } else {
            // A null session or null service info leaves both strings null, so the texts are
            // cleared rather than kept.
            subtitle = null;
         }
      } else {
         subtitle = null;
      }

      if (changed != 0L) {
         // The texts are written only when a relevant bit was set, avoiding a redundant setText on
         // unrelated passes.
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, subtitle);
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
         // Bit 2 is inside mask 3, so a full invalidation rewrites both texts on the next pass.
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
      // Only id 32 is accepted, matching the id raised by setViewModel; anything else returns
      // false.
      if (32 == variableId) {
         this.setViewModel((AppSession)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(AppSession viewModel) {
      this.session = viewModel;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(32);
      this.requestRebind();
   }
}
