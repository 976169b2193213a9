/*
 * Holds the views of a place-name entry form: a confirm button, a name field, a clear button and a
 * title text. It also carries an activity variable whose setter is left abstract.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.place.NewPlaceStoreActivity;

public abstract class NewPlaceStoreBinding extends ViewDataBinding {

    public final Button buttonSure;

    public final EditText editPlaceName;

    public final ImageButton imageButtonClear;

    public final TextView textPlaceNameTitle;

    public NewPlaceStoreActivity mActivity;

    public NewPlaceStoreBinding(Object _bindingComponent, View _root, Button buttonSure, EditText editPlaceName, ImageButton imageButtonClear, TextView textPlaceNameTitle) {
        // Zero observable-field slots are reserved for this layout.
        super(_bindingComponent, _root, 0);
        this.buttonSure = buttonSure;
        this.editPlaceName = editPlaceName;
        this.imageButtonClear = imageButtonClear;
        this.textPlaceNameTitle = textPlaceNameTitle;
    }

    public abstract void setActivity(NewPlaceStoreActivity Activity);
}
