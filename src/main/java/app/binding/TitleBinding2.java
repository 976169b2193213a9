/*
 * Abstract binding that holds a ComboDetail item, a ClickListener handler, a container and four
 * TextViews; subclasses bind the item through setItem.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import offer.ComboDetail;
import app.location.ClickListener;

public abstract class TitleBinding2 extends ViewDataBinding{
	
	public ComboDetail item;

	public ClickListener handler;

	// views
	public final ConstraintLayout container;
	public final TextView detail;
	public final TextView footnote;
	public final TextView subtitle;
	public final TextView title;
	
	public TitleBinding2(Object component, View root, ConstraintLayout container, 
		TextView title, TextView subtitle, TextView detail, TextView footnote){
		// The arguments come as container, title, subtitle, detail and footnote, which is not the
		// order the fields are declared in.
		super(component, root, 0);
			
		this.container = container;
		this.title = title;
		this.subtitle = subtitle;
		this.detail = detail;
		this.footnote = footnote;
	}
	
	public abstract void setItem(ComboDetail item);
}
