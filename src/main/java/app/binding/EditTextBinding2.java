/*
 * Abstract binding that only holds the layout's EditText as input; with zero observable slots it
 * tracks no fields.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 Data Binding
*/
public abstract class EditTextBinding2 extends ViewDataBinding{
	
	// views
	public final EditText input;
	
	public EditTextBinding2(Object component, View root, EditText input){
		super(component, root, 0);

		this.input = input;
	}
}
