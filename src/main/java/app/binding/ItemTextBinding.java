/*
 * Holds a single title text view and the ItemModel.ItemTextListener bound to it; no setter is
 * declared and no observable-field slots are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.vehicleinfo.ItemModel;

public abstract class ItemTextBinding extends ViewDataBinding {
    public final TextView titleText;
    public ItemModel.ItemTextListener itemModel;

    public ItemTextBinding(Object bindingComponent, View view, TextView titleText) {
        super(bindingComponent, view, 0);
        this.titleText = titleText;
    }
}
