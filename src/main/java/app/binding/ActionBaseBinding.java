/*
 * Holds the views and bound variables shared by a layout with one button and four text views;
 * subclasses supply the two abstract setters for the click handler and the detail state.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import vehicle.DetailState;

public abstract class ActionBaseBinding extends ViewDataBinding {

    /**
     * Views
     */
    public final Button button;
    public final TextView fourthText;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    /**
     * Bound variables
     */
    public ClickListener clickHandler;
    public DetailState detail;


    public ActionBaseBinding(Object obj, View view,
                                Button button,
                                TextView firstText,
                                TextView secondText,
                                TextView thirdText,
                                TextView fourthText) {
        // The 0 tells ViewDataBinding that this layout registers no observable local fields for
        // change tracking; the view references are then stored in the order button, first to
        // fourth text.
        super(obj, view, 0);
        this.button = button;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }

    public abstract void setClickHandler(ClickListener clickListener);
    public abstract void setDetail(DetailState detailState);

}
