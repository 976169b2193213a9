/*
 * Abstract binding that holds a PaymentViewModel, an AppSession presenter and a ClickListener
 * handler. It also holds a button, two LinearLayouts and three nested bindings for the header, the
 * footer and the footer layout. Subclasses bind the three variables through the setters.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import invoice.PaymentViewModel;
import session.AppSession;

public abstract class MultiButtonBinding extends ViewDataBinding{
	
	public PaymentViewModel model;

	public AppSession presenter;

	public ClickListener handler;

	// views
	public final LinearLayout container;
	public final ImageTextBinding3 footer;
	public final TripleTextBinding header;
	public final LinearLayout layout;
	public final Button button;
	public final SimpleTextBinding footerLayout;

	public MultiButtonBinding(Object component, View root, Button button, 
		TripleTextBinding header, LinearLayout container, ImageTextBinding3 footer, 
		LinearLayout layout, SimpleTextBinding footerLayout){
		// Three observable slots are reserved for subclasses to register fields with
		// updateRegistration. The constructor's argument order differs from the field
		// declarations.
		super(component, root, 3);
		
		this.button = button;
		this.header = header;
		this.container = container;
		this.footer = footer;
		this.layout = layout;
		this.footerLayout = footerLayout;
	}
	
	public abstract void setModel(PaymentViewModel model);
	public abstract void setPresenter(AppSession presenter);
	public abstract void setHandler(ClickListener handler);
}
