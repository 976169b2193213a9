/*
 * Abstract binding that holds a ServiceElectricActivity and a RadioGroupListener presenter, along
 * with a button, an image button and three nested radio bindings. Subclasses bind the two
 * variables through the setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.homepage.main_service.ServiceElectricActivity;
import app.location.RadioGroupListener;

public abstract class ServiceElectricBinding extends ViewDataBinding{

	public ServiceElectricActivity service;

	public RadioGroupListener presenter;

	// views
	public final Button button;
	public final ImageButton imageButton;
	public final RadioGroupBinding firstPanel;
	public final RadioGroupBinding2 secondPanel;
	public final RadioBinding thirdPanel;

	public ServiceElectricBinding(Object component, View root, Button button, 
		ImageButton imageButton, RadioGroupBinding firstPanel, RadioGroupBinding2 secondPanel,
		RadioBinding thirdPanel){
		// Four observable slots are reserved for subclasses to register fields through
		// updateRegistration.
		super(component, root, 4);

		this.button = button;
		this.imageButton = imageButton;
		this.firstPanel = firstPanel;
		this.secondPanel = secondPanel;
		this.thirdPanel = thirdPanel;
	}
	
	public abstract void setService(ServiceElectricActivity service);
	public abstract void setPresenter(RadioGroupListener presenter);
}
