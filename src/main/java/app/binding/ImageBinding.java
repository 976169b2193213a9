/*
 * Abstract binding that only holds the layout's ImageView as image; with zero observable slots it
 * tracks no fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

/**
 Data Binding
*/
public abstract class ImageBinding extends ViewDataBinding{

	// views
	public final ImageView image;
	
	public ImageBinding(Object component, View root, ImageView image){
		super(component, root, 0);

		this.image = image;
	}
}
