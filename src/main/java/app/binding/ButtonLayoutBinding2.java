/*
 * Abstract binding for a layout with a Button and a LinearLayout; subclasses bind the handler
 * through setHandler. The zero passed to the base constructor means no observable fields are
 * tracked.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ButtonLayoutBinding2 extends ViewDataBinding{

	public ClickListener handler;

	// views
	public final Button button;
	public final LinearLayout layout;

	public ButtonLayoutBinding2(Object component, View root, Button button, LinearLayout layout){
		super(component,root,0);

		this.button = button;
		this.layout = layout;
	}
	
	public abstract void setHandler(ClickListener handler);
}
