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
	public final ConstraintLayout tabMyPage;
	public final ConstraintLayout tabHomepage;
	public final ConstraintLayout tabService;
	public final ConstraintLayout tabHistory;

	/**
	 * The four tabs of the tab bar, in binding slots 2, 1, 4 and 3 of layout_tab_bar. Subclasses must pass them in
	 * argument order.
	 */
	public LayoutsBinding(Object component, View root, ConstraintLayout tabHistory,
		ConstraintLayout tabHomepage, ConstraintLayout tabMyPage, ConstraintLayout tabService){
		super(component,root,0);

		this.tabHistory = tabHistory;
		this.tabHomepage = tabHomepage;
		this.tabMyPage = tabMyPage;
		this.tabService = tabService;
	}
	
	public abstract void setHandler(ClickListener handler);
}
