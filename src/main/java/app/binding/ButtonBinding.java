/*
 * Wires a ClickListener to the button of a layout. setListener stores the listener, marks bit 1
 * dirty and requests a rebind. executeBindings then wraps the listener in a reused
 * ButtonClickListener and sets it on the button. invalidateAll marks bit 2, and either bit leads
 * to the same update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;
import app.location.ClickListener;

/**
 Data Binding
*/
public final class ButtonBinding extends ButtonLayoutBinding{

	/**
	 * Created on the first pass that has a listener and then reused with only its presenter
	 * swapped, so the button keeps the same click object across rebinds.
	 */
	public ButtonClickListener listener2;
	public long mDirtyFlags = -1L;
	
	public ButtonBinding(DataBindingComponent component, View root){
		// The three-slot array holds the ConstraintLayout in slot 0, the tagged button in slot 1,
		// and the photo container, found by id through VIEW_IDS, in slot 2.
		this(component, root, ViewDataBinding.mapBindings(component,root,3,null, VIEW_IDS));
	}

	private ButtonBinding(DataBindingComponent component, View root, Object[] bindings){
		super(component,root,(ImageButton)bindings[1],(LinearLayout)bindings[2]);

		((ImageButton)bindings[1]).setTag(null);

		((ConstraintLayout)bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
	    invalidateAll();
	}
	
	@Override
	public final void executeBindings(){
		
		long dirtyFlags = 0;
		synchronized(this){
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
					
		ClickListener presenter = this.listener;
			
		ButtonClickListener listener = null;
		long dirtyFlags_ = dirtyFlags & 3;
		if(dirtyFlags_ != 0){
			if(presenter != null){
				ButtonClickListener listener_ = this.listener2;
				if(listener_ == null){
					listener_ = new ButtonClickListener();
					this.listener2 = listener_;
				}
				listener_.presenter = presenter;
				listener = listener_;
			}
		}

		// When the presenter is null the listener is null too, so the button's click listener is
		// cleared rather than left pointing at an old presenter.
		if(dirtyFlags_ != 0){
			button.setOnClickListener(listener);
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object object, int field){
		switch(index){
			default: return false;
		}
	}

	@Override
	public final boolean hasPendingBindings(){
		synchronized(this){
			if(mDirtyFlags != 0){
				return true;
			}
		}
		return false;
	}

	@Override
	public final void invalidateAll(){
		synchronized(this){
			mDirtyFlags = 2;
		}
		requestRebind();
	}
			
	@Override
	public final boolean setVariable(int variableId, Object value){
		boolean valueSet = false;

		if(9 == variableId){
			setListener((ClickListener)value);
			valueSet = true;
		}else{ valueSet = false; }

		return valueSet;
	}

	@Override
	public final void setListener(ClickListener listener){
		this.listener = listener;
		synchronized(this){
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(9);
		requestRebind();
	}

	/**
	 * Forwards each click to presenter, which executeBindings sets before handing this object to
	 * the button.
	 */
	public static final class ButtonClickListener implements View.OnClickListener{
		
		public ClickListener presenter;

		@Override
		public final void onClick(View view){
			this.presenter.onClick(view);
		}
	}
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.layout_photo_container,2);
	}
}
