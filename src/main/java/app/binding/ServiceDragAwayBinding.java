/*
 * Abstract binding for a service selection screen tied to both a ServiceDragAwayActivity and a
 * RadioGroupListener. It holds a save button, a back button and a linear layout of items. The
 * items come as four nested bindings, each of a different binding class.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;
import com.tms.tada.homepage.main_service.ServiceDragAwayActivity;

public abstract class ServiceDragAwayBinding extends ViewDataBinding {

    public ServiceDragAwayActivity activity;
    public RadioGroupListener viewModel;

    public final Button saveButton;
    public final ImageButton backButton;
    /**
     * Nested bindings from included layouts; each one exposes its own views and variables.
     */
    public final RadioGroupBinding driveAwayItem;
    public final RadioGroupBinding2 gasolineItem;
    public final RadioBinding electricItem;
    public final LinearLayout itemsLayout;
    public final RadioGroupBinding6 tireItem;

    public ServiceDragAwayBinding(
            Object _bindingComponent,
            View _root,
            Button saveButton,
            ImageButton backButton,
            RadioGroupBinding driveAwayItem,
            RadioGroupBinding2 gasolineItem,
            RadioBinding electricItem,
            LinearLayout itemsLayout,
            RadioGroupBinding6 tireItem
    ) {
        // Reserves five local field slots for observable values that the subclass registers.
        super(_bindingComponent, _root, 5);
        this.saveButton = saveButton;
        this.backButton = backButton;
        this.driveAwayItem = driveAwayItem;
        this.gasolineItem = gasolineItem;
        this.electricItem = electricItem;
        this.itemsLayout = itemsLayout;
        this.tireItem = tireItem;
    }

    /**
     * Two separate abstract setters feed the two variables, and the subclass implements both.
     */
    public abstract void setActivity(ServiceDragAwayActivity activity);
    public abstract void setViewModel(RadioGroupListener viewModel);
}
