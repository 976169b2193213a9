/*
 * Drives a screen with confirm and cancel buttons plus an included header layout, fed by an
 * activity, a presenter click handler and an item-selected listener. Each setter sets its own
 * dirty bit and schedules a rebind. executeBindings snapshots and clears the bits, then uses bit
 * masks to choose which views to refresh. The activity's selectedPosition is observed, so a new
 * value in it re-enables or disables the confirm button without any setter call. The header is
 * invalidated and executed together with this binding.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.location.ItemSelectedListener;

import com.tms.tada.R;
import com.tms.tada.map.DecideLaterActivity;

public final class DecideLaterBinding2 extends DecideLaterBinding {
   /**
    * Describes the included header: slot 0 (the root) includes one layout, stored in slot 3 of the
    * bindings array.
    */
   public static final ViewDataBinding.IncludedLayouts includedLayouts;
   public static final SparseIntArray viewIdIndices = new SparseIntArray();
   /**
    * Created lazily and reused across passes, so the buttons keep one listener object whose target
    * is swapped when the presenter changes.
    */
   public DecideLaterClickListener clickListener;
   // dirty bits: 1 header, 2 selected position, 4 list item, 8 activity, 16 presenter, 32 all
   public long dirtyFlags = -1L;

   static {
      // The array holds seven slots: root 0, the two tagged buttons 1 and 2, the include at 3, and
      // the id-mapped views 4 to 6.
      ViewDataBinding.IncludedLayouts layouts = new ViewDataBinding.IncludedLayouts(7);
      includedLayouts = layouts;
      layouts.setIncludes(0, new String[]{"item_ask_county"}, new int[]{3}, new int[]{R.layout.item_ask_county});
      viewIdIndices.put(R.id.title_bar, 4);
      viewIdIndices.put(R.id.text_decide_later, 5);
      viewIdIndices.put(R.id.text_hints, 6);
   }

   public DecideLaterBinding2(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewIdIndices));
   }

   private DecideLaterBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 2 becomes the confirm button and slot 1 the cancel button; slot 3 is the included
      // header binding.
      super(bindingComponent, root, (Button)bindings[2], (ImageButton)bindings[1], (SpinnerBaseBinding)bindings[3]);
      TextView decideLaterText = (TextView)bindings[5];
      TextView hintsText = (TextView)bindings[6];
      ConstraintLayout titleBar = (ConstraintLayout)bindings[4];
      this.confirmButton.setTag((Object)null);
      this.cancelButton.setTag((Object)null);
      SpinnerBaseBinding headerBinding = this.header;
      if (headerBinding != null) {
         // Linking the header to this binding lets a rebind it requests be carried out by this
         // outer binding.
         headerBinding.mContainingBinding = this;
      }

      ((ConstraintLayout)bindings[0]).setTag((Object)null);
      root.setTag(R.id.dataBinding, this);
      // Marks everything dirty and schedules the first pass, which sets the buttons' listener,
      // background and enabled state.
      this.invalidateAll();
   }

   @Override
   public final void executeBindings() {
      long dirty;
      synchronized(this) {
         dirty = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      ItemSelectedListener listItem = this.listItem;
      DecideLaterActivity activity = this.activity;
      ClickListener presenter = this.presenter;
      DecideLaterClickListener listener = null;
      // Mask 42 is bits 2, 8 and 32: a new selected position, a new activity, or a full
      // invalidation. For example, after invalidateAll dirty is 32 and 42 & 32 is 32, so the
      // button state is recomputed.
      long positionChanged = 42L & dirty;
      Drawable background;
      boolean enabled;
      if (positionChanged != 0L) {
         androidx.databinding.ObservableField selectedPosition;
         if (activity != null) {
            selectedPosition = activity.selectedPosition;
         } else {
            selectedPosition = null;
         }

         // Points local field slot 1 at the current activity's observable, or drops the observer
         // when there is no activity, so later changes to the position reach onFieldChange.
         this.updateRegistration(1, selectedPosition);
         Integer position;
         if (selectedPosition != null) {
            position = (Integer)selectedPosition.get();
         } else {
            position = null;
         }

         // safeUnbox turns a null position into 0, so a missing activity or unset position counts
         // as no selection and leaves the confirm button disabled with the disabled drawable.
         boolean noSelection = ViewDataBinding.safeUnbox(position) == 0;
         if (positionChanged != 0L) {
            long extraFlags;
            if (noSelection) {
               dirty |= 128L;
               extraFlags = 512L;
            } else {
               dirty |= 64L;
               extraFlags = 256L;
            }

            dirty |= extraFlags;
         }

         enabled = !noSelection;
         background = resources.DrawableLoader.getDrawable(this.confirmButton.getContext(),
               noSelection ? R.drawable.shape_button_full_big_disable : R.drawable.shape_button_full_big_enable);
      } else {
         enabled = false;
         // When none of bits 2, 8 or 32 is set, these defaults are never applied because the same
         // mask guards the button update below.
         background = null;
      }

      // Mask 48 is bits 16 and 32, a new presenter or a full invalidation.
      long presenterChanged = dirty & 48L;
      if (presenterChanged != 0L && presenter != null) {
         // The shared listener is only built when a presenter exists; with a null presenter,
         // listener stays null and the buttons below get no click listener.
         listener = this.clickListener;
         if (listener == null) {
            listener = new DecideLaterClickListener();
            this.clickListener = listener;
         }

         listener.clickHandler = presenter;
      }

      if (presenterChanged != 0L) {
         // Both buttons share one listener, so the presenter tells them apart by the view passed
         // to onClick.
         this.confirmButton.setOnClickListener(listener);
         this.cancelButton.setOnClickListener(listener);
      }

      if ((42L & dirty) != 0L) {
         this.confirmButton.setBackground(background);
         this.confirmButton.setEnabled(enabled);
      }

      // Mask 36 is bits 4 and 32, so the header receives the item-selected listener after
      // setListItem or a full invalidation.
      if ((36L & dirty) != 0L) {
         this.header.setHandler(listItem);
      }

      // Runs on every pass, whatever the dirty bits, so the header's own pending changes are
      // flushed along with this binding's.
      this.header.executePendingBindings();
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.dirtyFlags != 0L) {
            return true;
         }
      }

      // This binding is pending if either its own bits or the header's bits are set.
      if (this.header.hasPendingBindings()) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Bit 32 alone is enough because every mask in executeBindings includes it.
         this.dirtyFlags = 32L;
      }

      this.header.invalidateAll();
      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed = false;
      // Slot 0 is the header, slot 1 the activity's selectedPosition registered in
      // executeBindings; field id 0 means the whole object changed.
      switch(localFieldId) {
      case 0:
         SpinnerBaseBinding headerBinding = (SpinnerBaseBinding)object;
         if (fieldId == 0) {
            synchronized(this) {
               this.dirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      case 1:
         androidx.databinding.ObservableField selectedPosition = (androidx.databinding.ObservableField)object;
         return this.onCountyChanged(fieldId);
      default:
         return false;
      }
   }

   /**
    * Only a whole-object change, field id 0, marks bit 2, which is one of the bits in mask 42 and
    * so recomputes the confirm button on the next pass.
    */
   public final boolean onCountyChanged(int fieldId) {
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
      // Ids 16, 2 and 9 match the ids each setter passes to notifyPropertyChanged; any other id
      // returns false.
      if (16 == variableId) {
         this.setListItem((ItemSelectedListener)variable);
         handled = true;
      } else if (2 == variableId) {
         this.setActivity((DecideLaterActivity)variable);
         handled = true;
      } else if (9 == variableId) {
         this.setPresenter((ClickListener)variable);
         handled = true;
      }

      return handled;
   }

   @Override
   public final void setActivity(DecideLaterActivity activity) {
      this.activity = activity;
      synchronized(this) {
         this.dirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(2);
      this.requestRebind();
   }

   @Override
   public final void setListItem(ItemSelectedListener listItem) {
      this.listItem = listItem;
      synchronized(this) {
         this.dirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(16);
      this.requestRebind();
   }

   @Override
   public final void setPresenter(ClickListener presenter) {
      this.presenter = presenter;
      synchronized(this) {
         this.dirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(9);
      this.requestRebind();
   }

   /**
    * Forwards a click on either button to the current presenter; clickHandler is always assigned
    * before the listener is attached.
    */
   public static final class DecideLaterClickListener implements View.OnClickListener {
      public ClickListener clickHandler;

      @Override
      public final void onClick(View view) {
         this.clickHandler.onClick(view);
      }
   }
}
