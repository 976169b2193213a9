/*
 * Abstract binding for a drag-out service screen: a button, an image button and a container, plus
 * five included bindings for radio groups, a radio group and a filter, bound to a radio-group
 * listener model and the hosting activity.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

import com.tms.tada.homepage.main_service.ServiceDragOutActivity;

public abstract class DragOutBinding extends ViewDataBinding {

    public final Button button;

    public final ImageButton imageButton;

    /**
     * Each included item is its own binding object for its own sub-layout.
     */
    public final RadioGroupBinding itemOne;

    public final RadioGroupBinding2 itemTwo;

    public final RadioBinding itemThree;

    public final FilterBinding itemFour;

    public final LinearLayout container;

    public final RadioGroupBinding6 itemFive;

    public RadioGroupListener model;

    public ServiceDragOutActivity activity;

    public DragOutBinding(Object _bindingComponent, View _root, Button button, ImageButton imageButton, RadioGroupBinding itemOne, RadioGroupBinding2 itemTwo, RadioBinding itemThree, FilterBinding itemFour, LinearLayout container, RadioGroupBinding6 itemFive) {
        // Seven is the number of observable fields the base class reserves for this binding.
        super(_bindingComponent, _root, 7);
        this.button = button;
        this.imageButton = imageButton;
        this.itemOne = itemOne;
        this.itemTwo = itemTwo;
        this.itemThree = itemThree;
        this.itemFour = itemFour;
        this.container = container;
        this.itemFive = itemFive;
    }

    public abstract void setModel(RadioGroupListener model);

    public abstract void setActivity(ServiceDragOutActivity activity);

}
