/*
 * Abstract binding for a layout with an ImageButton and a ListView; subclasses bind the
 * ClickListener handler and the BaseAdapter through the two setters. The zero passed to the base
 * constructor means no observable fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ListBinding extends ViewDataBinding{
	
	public ClickListener handler;

	public BaseAdapter adapter;

	// views
	public final ImageButton button;
	public final ListView list;

	public ListBinding(Object component, View root, ImageButton button, ListView list){
		super(component,root,0);
			
		this.button = button;
		this.list = list;
	}
	
	public abstract void setHandler(ClickListener handler);
	public abstract void setAdapter(BaseAdapter adapter);
}
