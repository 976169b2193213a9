/*
 * Abstract base for a row that shows a ServiceOrder as an image, a title, a subtitle and a
 * separator. Subclasses such as AddressBinding implement setItem to fill these views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.ServiceOrder;

public abstract class ItemImageBaseBinding extends ViewDataBinding{
	
	public ServiceOrder item;

	// constant (widgets)
	public final ImageView image;
	public final TextView subtitle;
	public final View separator;
	public final TextView title;
	
	// constructor
	public ItemImageBaseBinding(Object component, View root, ImageView image, View separator, TextView title, TextView subtitle){
		// The arguments come in the order image, separator, title, subtitle, which differs from
		// the field declarations.
		super(component,root,0);

		this.image = image;
		this.separator = separator;
		this.title = title;
		this.subtitle = subtitle;
	}
	
	public abstract void setItem(ServiceOrder item);
}
