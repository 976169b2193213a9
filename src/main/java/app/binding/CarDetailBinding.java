/*
 * Declares the views and bindable variables of a car detail screen and leaves the variable setters
 * abstract for a concrete subclass. The constructor receives every view already located and stores
 * each one in a final field. The brand item and the presenter are plain mutable fields that the
 * abstract setters work with, and no observer is registered for either of them.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import app.order2.AccidentReport;

public abstract class CarDetailBinding extends ViewDataBinding {

    /**
     * Variable set through setBrandItem; the base class keeps the reference and registers no
     * observer for it.
     */
    public AccidentReport dataBrandItem;

    /**
     * Variable set through setOnClickHandler, not through a setter named after this field.
     */
    public ClickListener presenter;

    public final ImageButton backButton;

    public final ConstraintLayout bottomLayoutView;

    public final TextView brandTitleView;

    public final TextView brandView;

    public final ConstraintLayout carLayoutView;

    public final TextView colorTitleView;

    public final TextView colorView;

    public final TextView displacementTitleView;

    public final TextView displacementView;

    public final TextView fuelView;

    public final TextView fuelTitleView;

    public final ConstraintLayout headLayoutView;

    public final TextView modelTitleView;

    public final TextView modelView;

    public final TextView priceTitleView;

    public final TextView priceView;

    public final TextView titleView;

    public final TextView typeView;

    public final TextView typeTitleView;

    /**
     * The views arrive in an order that differs from the field declarations (colorView comes
     * before brandView, for example), so a subclass must pass them in exactly this parameter
     * order; each one is stored as given.
     */
    public CarDetailBinding(Object bindingComponent, View root, ImageButton backButton, ConstraintLayout bottomLayoutView, ConstraintLayout carLayoutView, ConstraintLayout headLayoutView, TextView colorView, TextView fuelView, TextView fuelTitleView, TextView displacementTitleView, TextView brandTitleView, TextView brandView, TextView modelView, TextView modelTitleView, TextView priceTitleView, TextView colorTitleView, TextView priceView, TextView titleView, TextView displacementView, TextView typeTitleView, TextView typeView) {

        // The 0 tells the superclass that this binding tracks no observable local fields.
        super(bindingComponent, root, 0);

        this.backButton = backButton;

        this.bottomLayoutView = bottomLayoutView;

        this.carLayoutView = carLayoutView;

        this.headLayoutView = headLayoutView;

        this.colorView = colorView;

        this.fuelView = fuelView;

        this.fuelTitleView = fuelTitleView;

        this.displacementTitleView = displacementTitleView;

        this.brandTitleView = brandTitleView;

        this.brandView = brandView;

        this.modelView = modelView;

        this.modelTitleView = modelTitleView;

        this.priceTitleView = priceTitleView;

        this.colorTitleView = colorTitleView;

        this.priceView = priceView;

        this.titleView = titleView;

        this.displacementView = displacementView;

        this.typeTitleView = typeTitleView;

        this.typeView = typeView;

    }

    /**
     * Abstract: the concrete subclass decides how the new listener is stored and applied to the
     * views.
     */
    public abstract void setOnClickHandler(ClickListener ClickListener);

    /**
     * Abstract: the concrete subclass decides how the brand item reaches the text views.
     */
    public abstract void setBrandItem(AccidentReport AccidentReport);
}
