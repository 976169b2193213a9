package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;
import session.AppSession;

/**
 Data Binding
*/
public abstract class WebBinding extends ViewDataBinding{

	public AppSession model;

	public ClickListener handler;

	// views
	public final ConstraintLayout containerLayout;
	public final ItemCouponBinding detailBinding;
	public final CaseStatusBinding panelTwo;
	public final ImageButton button;
	public final WebView webView;
	
	/**
	 * The button comes first in the arguments, ahead of the containerLayout and panels. This does not
	 * match the field order.
	 */
	public WebBinding(Object component, View root, ImageButton button, ConstraintLayout containerLayout,
					ItemCouponBinding detailBinding, CaseStatusBinding panelTwo, WebView webView){
		// Two observable slots are reserved for the subclass to track.
		super(component,root,2);

		this.button = button;
		this.containerLayout = containerLayout;
		this.detailBinding = detailBinding;
		this.panelTwo = panelTwo;
		this.webView = webView;
	}
	
	public abstract void setModel(AppSession model);
	public abstract void setHandler(ClickListener handler);
}
