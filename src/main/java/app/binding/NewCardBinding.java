/*
 * Declares the views of a card-entry screen (a save button, number, expiry and CVC inputs, two
 * icons and a scan button) and the NewCardActivity variable, whose setter a subclass implements.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.payment.pay.NewCardActivity;

public abstract class NewCardBinding extends ViewDataBinding {
    @androidx.annotation.NonNull
    public final Button saveButton;
    @androidx.annotation.NonNull
    public final EditText numberInput;
    @androidx.annotation.NonNull
    public final EditText expiryInput;
    @androidx.annotation.NonNull
    public final EditText cvcInput;
    @androidx.annotation.NonNull
    public final ImageView cardIcon;
    @androidx.annotation.NonNull
    public final ImageView brandIcon;
    @androidx.annotation.NonNull
    public final ImageButton scanButton;
    // variables
    @androidx.annotation.Nullable
    public NewCardActivity activity;
    public NewCardBinding(Object _bindingComponent, View _root, Button saveButton, EditText numberInput, EditText expiryInput, EditText cvcInput, ImageView cardIcon, ImageView brandIcon, ImageButton scanButton) {
        // The 3 sets how many observable fields this binding can register, with local ids 0 to 2.
        super(_bindingComponent, _root, 3);
        this.saveButton = saveButton;
        this.numberInput = numberInput;
        this.expiryInput = expiryInput;
        this.cvcInput = cvcInput;
        this.cardIcon = cardIcon;
        this.brandIcon = brandIcon;
        this.scanButton = scanButton;
    }
    public abstract void setActivity(@androidx.annotation.Nullable NewCardActivity Activity);

}
