/*
 * Holds the single EditText of its layout as a final field; it declares no variables and reserves
 * no observable-field slots.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

public abstract class SingleEditTextBinding extends ViewDataBinding 
{
  public SingleEditTextBinding(
    Object obj, 
    View view, 
    EditText editText)
  {
    super(obj, view, 0);
    this.inputField = editText;
  }

  public final EditText inputField;
}
