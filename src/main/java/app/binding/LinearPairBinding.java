package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the free and charged item rows and the total price, and declares no bindable variable or setter.
 */
public abstract class LinearPairBinding extends ViewDataBinding
{
    public final LinearLayout chargeItemsContainer;
    public final LinearLayout freeItemsContainer;
    public final TextView totalPriceView;

    public LinearPairBinding(Object _bindingComponent, View _root,
            LinearLayout _chargeItemsContainer, LinearLayout _freeItemsContainer,
            TextView _totalPriceView)
    {
        super(_bindingComponent, _root, 0);
        chargeItemsContainer = _chargeItemsContainer;
        freeItemsContainer = _freeItemsContainer;
        totalPriceView = _totalPriceView;
    }
}
