/*
 * Holds a pay button, a close button and six nested section bindings of one screen. It also holds
 * the radio group listener and host activity that a subclass sets. The base class is told to track
 * 9 local fields for this layout, and subclass setters fill the two variable fields.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;
import com.tms.tada.homepage.main_service.ServiceGasolineActivity;

public abstract class ServiceGasolineBinding extends ViewDataBinding {
    public final Button payButton;
    public final ImageButton closeButton;
    public final RadioBinding priceView;
    public final RadioGroupBinding3 fuelView;
    public final RadioGroupBinding4 stationView;
    public final InputFieldBinding timeView;
    public final RadioGroupBinding8 infoView;
    public final RadioChoiceBinding bannerView;
    public RadioGroupListener itemHandler;
    /**
     * Set through setActivity, giving the layout's bindings a reference to the hosting activity.
     */
    public ServiceGasolineActivity hostActivity;

    public ServiceGasolineBinding(Object obj, View view, Button btnPay, ImageButton btnClose, RadioBinding priceSection, RadioGroupBinding3 fuelSection, RadioGroupBinding4 stationSection, InputFieldBinding timeSection, RadioGroupBinding8 infoSection, RadioChoiceBinding bannerSection) {
        // The 9 is the number of local fields the base class watches for change notifications.
        super(obj, view, 9);
        this.payButton = btnPay;
        this.closeButton = btnClose;
        this.priceView = priceSection;
        this.fuelView = fuelSection;
        this.stationView = stationSection;
        this.timeView = timeSection;
        this.infoView = infoSection;
        this.bannerView = bannerSection;
    }

    public abstract void setActivity(ServiceGasolineActivity serviceGasolineActivity);

    public abstract void setItemHandler(RadioGroupListener radioGroupListener);
}
