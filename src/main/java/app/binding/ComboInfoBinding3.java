/*
 * Holds the views of a layout with cancel, confirm and close buttons, an included ComboInfoBinding
 * for the price, and two linear containers. It also carries a ComboDetail, the hosting
 * ComboInfoActivity and a CarPlate view model, each assigned through an abstract setter that a
 * concrete subclass fills in.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.combo.ComboInfoActivity;

import vehicle.CarPlate;
import offer.ComboDetail;

public abstract class ComboInfoBinding3 extends ViewDataBinding {
    public final Button cancelButton;
    public final Button confirmButton;
    public final ImageButton closeButton;
    public final ComboInfoBinding priceView;
    public final LinearLayout leftContainer;
    public final LinearLayout rightContainer;
    public ComboDetail detail;
    public ComboInfoActivity activity;
    public CarPlate viewModel;

    public ComboInfoBinding3(Object obj, View view, Button button, Button button2, ImageButton imageButton, ComboInfoBinding priceView, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // Reserves two local observed-field slots in ViewDataBinding; button is the cancel button
        // and button2 the confirm button, in that order.
        super(obj, view, 2);
        this.cancelButton = button;
        this.confirmButton = button2;
        this.closeButton = imageButton;
        this.priceView = priceView;
        this.leftContainer = linearLayout;
        this.rightContainer = linearLayout2;
    }

    public abstract void setActivity(ComboInfoActivity comboInfoActivity);

    public abstract void setDetail(ComboDetail comboDetail);

    public abstract void setViewModel(CarPlate viewModel);

}
