/*
 * Declares a tire service form built from six included selection bindings, one per question, plus
 * a confirm button and a back button. A concrete subclass implements the activity and listener
 * setters. The included bindings are handed in fully constructed and kept as final fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;
import com.tms.tada.homepage.main_service.ServiceTireActivity;

public abstract class ServiceTireBinding extends ViewDataBinding {

    public ServiceTireActivity activity;

    public RadioGroupListener listener;

    public final Button confirmButton;

    public final ImageButton backButton;

    /**
     * Each included binding has its own binding type, so the constructor arguments cannot be
     * swapped for one another.
     */
    public final RadioGroupBinding frontTireGroupInfo;

    public final RadioGroupBinding2 backTireGroupInfo;

    public final RadioBinding tireSpareSelection;

    public final RadioGroupBinding5 tireCheckSelection;

    public final AbstractRadioChoiceBinding tireRotateSelection;

    public final RadioGroupBinding7 tirePressureCheckSelection;

    public ServiceTireBinding(Object bindingComponent, View root, Button confirmButton, ImageButton backButton, RadioGroupBinding frontTireGroupInfo, RadioGroupBinding2 backTireGroupInfo, RadioBinding tireSpareSelection, RadioGroupBinding5 tireCheckSelection, AbstractRadioChoiceBinding tireRotateSelection, RadioGroupBinding7 tirePressureCheckSelection) {

        // The superclass reserves 9 observable local fields for this binding.
        super(bindingComponent, root, 9);

        this.confirmButton = confirmButton;

        this.backButton = backButton;

        this.frontTireGroupInfo = frontTireGroupInfo;

        this.backTireGroupInfo = backTireGroupInfo;

        this.tireSpareSelection = tireSpareSelection;

        this.tireCheckSelection = tireCheckSelection;

        this.tireRotateSelection = tireRotateSelection;

        this.tirePressureCheckSelection = tirePressureCheckSelection;

    }

    /**
     * Abstract: the concrete subclass decides how the activity reaches the views.
     */
    public abstract void setActivity(ServiceTireActivity ServiceTireActivity);

    public abstract void setListener(RadioGroupListener RadioGroupListener);
}
