package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

/**
 * Base with four constraint panels and one click handler variable.
 */
public abstract class LayoutsBinding extends ViewDataBinding{

	public ClickListener handler;

	// views
	public final ConstraintLayout panelC;
	public final ConstraintLayout panelB;
	public final ConstraintLayout panelD;
	public final ConstraintLayout panelA;

	/**
	 * Arguments run A to D, while the fields are declared C, B, D, A. Subclasses must pass them in
	 * argument order.
	 */
	public LayoutsBinding(Object component, View root, ConstraintLayout panelA,
		ConstraintLayout panelB, ConstraintLayout panelC, ConstraintLayout panelD){
		super(component,root,0);

		this.panelA = panelA;
		this.panelB = panelB;
		this.panelC = panelC;
		this.panelD = panelD;
	}
	
	public abstract void setHandler(ClickListener handler);
}
