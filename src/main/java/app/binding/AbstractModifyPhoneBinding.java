/*
 * Gives code a layout's confirm button, back image button and phone text input, together with a
 * ModifyPhoneActivity as the binding variable. The view references are final, the activity field
 * is replaced only through setActivity, and the super call reserves one observable field slot.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.mypage.ModifyPhoneActivity;

public abstract class AbstractModifyPhoneBinding extends ViewDataBinding {
   public final Button confirmButton;
   public final ImageButton backButton;
   public ModifyPhoneActivity activity;
   public final EditText phoneInput;

   public AbstractModifyPhoneBinding(Object bindingComponent, View root, Button confirmButton, EditText phoneInput, ImageButton backButton) {
      super(bindingComponent, root, 1);
      this.confirmButton = confirmButton;
      this.phoneInput = phoneInput;
      this.backButton = backButton;
   }

   public abstract void setActivity(ModifyPhoneActivity activity);
}
