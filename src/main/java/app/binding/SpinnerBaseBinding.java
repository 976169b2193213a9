/*
 * Abstract binding for a layout with one Spinner; subclasses bind an ItemSelectedListener handler
 * and a SpinnerAdapter through the two setters. With zero observable slots, no fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.ViewDataBinding;

import app.location.ItemSelectedListener;

public abstract class SpinnerBaseBinding extends ViewDataBinding{
	
	public ItemSelectedListener handler;

	public SpinnerAdapter adapter;

	// views
	public final Spinner spinner;

	public SpinnerBaseBinding(Object component, View root, Spinner spinner){
		super(component,root,0);
			
		this.spinner = spinner;
	}
	
	public abstract void setHandler(ItemSelectedListener handler);
	public abstract void setAdapter(SpinnerAdapter adapter);
}
