/*
 * Abstract binding for a layout with six HorizontalScrollViews, six LinearLayouts and an
 * ImageButton. Subclasses bind the ClickListener handler through setHandler, and with zero
 * observable slots no fields are tracked.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.location.ClickListener;

public abstract class ScrollBinding extends ViewDataBinding{

	public ClickListener handler;

	// views
	public final HorizontalScrollView scrollFirst;
	public final HorizontalScrollView scrollSecond;
	public final HorizontalScrollView scrollThird;
	public final HorizontalScrollView scrollFourth;
	public final HorizontalScrollView scrollFifth;
	public final HorizontalScrollView scrollSixth;
	public final ImageButton button;
	public final LinearLayout layoutOne;
	public final LinearLayout layoutTwo;
	public final LinearLayout layoutThree;
	public final LinearLayout layoutFour;
	public final LinearLayout layoutFive;
	public final LinearLayout layoutSix;
	
	/**
	 * The arguments arrive as the first two scroll views, then the button, then the six layouts,
	 * and only then the third to sixth scroll views. A subclass passing views in field order would
	 * assign the wrong ones, and because all six scroll views share a type, such a mix-up still
	 * compiles.
	 */
	public ScrollBinding(Object component, View root, HorizontalScrollView scrollFirst, 
		HorizontalScrollView scrollSecond, ImageButton button, LinearLayout layoutOne, 
		LinearLayout layoutTwo, LinearLayout layoutThree, LinearLayout layoutFour, 
		LinearLayout layoutFive, LinearLayout layoutSix, HorizontalScrollView scrollThird,
		HorizontalScrollView scrollFourth, HorizontalScrollView scrollFifth, 
		HorizontalScrollView scrollSixth){
		super(component, root, 0);

		this.scrollFirst = scrollFirst;
		this.scrollSecond = scrollSecond;
		this.button = button;
		this.layoutOne = layoutOne;
		this.layoutTwo = layoutTwo;
		this.layoutThree = layoutThree;
		this.layoutFour = layoutFour;
		this.layoutFive = layoutFive;
		this.layoutSix = layoutSix;
		this.scrollThird = scrollThird;
		this.scrollFourth = scrollFourth;
		this.scrollFifth = scrollFifth;
		this.scrollSixth = scrollSixth;
	}
	
	public abstract void setHandler(ClickListener handler);
}
