/*
 * Abstract binding for a layout holding a single text view, with the showing activity as its one
 * variable, set through a setter that subclasses implement.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.tms.tada.combo.ComboInfoActivity;

public abstract class ComboInfoBinding extends ViewDataBinding {

    public final TextView textView;

    public ComboInfoActivity activity;

    public ComboInfoBinding(Object _bindingComponent, View _root, TextView textView) {
        super(_bindingComponent, _root, 1);
        this.textView = textView;
    }

    public abstract void setActivity(ComboInfoActivity activity);

}
