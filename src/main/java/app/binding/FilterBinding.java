/*
 * Exposes the layout's radio group and the listener that a subclass binds to it through
 * setItemHandler.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import app.location.RadioGroupListener;

public abstract class FilterBinding extends ViewDataBinding {
    public final RadioGroup filterGroup;

    public RadioGroupListener itemHandler;

    public FilterBinding(Object obj, View rootView, RadioGroup rg) {
        super(obj, rootView, 0);
        this.filterGroup = rg;
    }

    public abstract void setItemHandler(RadioGroupListener listener);
}
