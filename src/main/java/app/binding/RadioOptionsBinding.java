/*
 * Holds the views of a screen with back, close, location and menu buttons, a send button, a
 * clickable image and a two-option radio group with labels. It also carries a ParkingFragment
 * model variable whose setter is left abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.parking.ParkingFragment;

public abstract class RadioOptionsBinding extends ViewDataBinding {

    public final ImageButton buttonBack;

    public final ImageButton buttonClose;

    public final ImageButton buttonLocation;

    public final ImageButton buttonMenu;

    public final Button buttonSend;

    public final ImageView imageClick;

    public final RadioButton radioParking;

    public final RadioButton radioPlayground;

    public final RadioGroup radioRoleGroup;

    public final TextView textParking;

    public final TextView textPlayground;

    public ParkingFragment mModel;

    public RadioOptionsBinding(Object _bindingComponent, View _root, ImageButton buttonBack, ImageButton buttonClose, ImageButton buttonLocation, ImageButton buttonMenu, Button buttonSend, ImageView imageClick, RadioButton radioParking, RadioButton radioPlayground, RadioGroup radioRoleGroup, TextView textParking, TextView textPlayground) {
        // One observable-field slot is reserved in the base class.
        super(_bindingComponent, _root, 1);
        this.buttonBack = buttonBack;
        this.buttonClose = buttonClose;
        this.buttonLocation = buttonLocation;
        this.buttonMenu = buttonMenu;
        this.buttonSend = buttonSend;
        this.imageClick = imageClick;
        this.radioParking = radioParking;
        this.radioPlayground = radioPlayground;
        this.radioRoleGroup = radioRoleGroup;
        this.textParking = textParking;
        this.textPlayground = textPlayground;
    }

    public abstract void setModel(ParkingFragment Model);
}
