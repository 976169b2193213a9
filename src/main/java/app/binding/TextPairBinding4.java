/*
 * Abstract binding holding two TextViews and an AccidentReport view-model field that has no setter
 * of its own; no observed fields are reserved.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.order2.AccidentReport;

public abstract class TextPairBinding4 extends ViewDataBinding {
    public AccidentReport mViewModel;
    public final TextView firstText;
    public final TextView secondText;
    public TextPairBinding4(Object _bindingComponent, View _root
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, 0);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
