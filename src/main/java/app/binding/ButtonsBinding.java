/*
 * Abstract binding for a layout holding a button, an image button, three labels and a nested
 * SwitchBinding panel. It also holds the ClickListener handler and the CardData model, which
 * subclasses bind through the two setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import paymethod.CardData;

public abstract class ButtonsBinding extends ViewDataBinding{
	
	public ClickListener handler;

	public CardData model;
	
	// views
	public final Button button;
	public final ImageButton imageButton;
	public final SwitchBinding panel;
	public final TextView firstLabel;
	public final TextView secondLabel;
	public final TextView thirdLabel;

	public ButtonsBinding(Object component, View root, Button button, ImageButton imageButton,
					SwitchBinding panel, TextView firstLabel, TextView secondLabel, TextView thirdLabel){
		// One observable slot is reserved, so a subclass can watch a single observable through
		// updateRegistration with slot 0.
		super(component, root, 1);
			
		this.button = button;
		this.imageButton = imageButton;
		this.panel = panel;
		this.firstLabel = firstLabel;
		this.secondLabel = secondLabel;
		this.thirdLabel = thirdLabel;
	}
	
	public abstract void setHandler(ClickListener handler);
	public abstract void setModel(CardData model);
}
