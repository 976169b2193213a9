/*
 * Binds a CellModel to a row with an image, a title and a subtitle. setModel stores the model and
 * marks bit 1 dirty. executeBindings then sets the image from the model's resource id, the title
 * text from getSubtitle() and the subtitle's visibility from isDefault. invalidateAll marks bit 2,
 * and either bit triggers the same full update.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.tms.tada.R;
import images.ImageBindingAdapter;
import paymethod.CellModel;

public final class ItemImageBinding extends ImageTextBinding{

	public long mDirtyFlags = -1L;
	
	public ItemImageBinding(DataBindingComponent component, View root){
		// Five slots: tagged views fill slots 0 to 3, and the right-hand image found through
		// VIEW_IDS lands in slot 4, which the constructor does not pass on.
		this(component, root, ViewDataBinding.mapBindings(component,root,5,null, VIEW_IDS));
	}

	private ItemImageBinding(DataBindingComponent component, View root, Object[] bindings){
		super(component,root,(ImageView)bindings[1],(TextView)bindings[2],(TextView)bindings[3]);

		((ImageView)bindings[1]).setTag(null);
		((ConstraintLayout)bindings[0]).setTag(null);
		this.titleText.setTag(null);
		this.subtitleText.setTag(null);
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
		CellModel model = this.model;
			
		String title = null;
		int drawable = 0;
		boolean hidden = false;
		int visibility = 0;
		long dirtyFlags_ = dirtyFlags & 3;
		// With no model the title stays null, the drawable id stays 0 and hidden stays false, so
		// the subtitle ends up INVISIBLE.
		if(dirtyFlags_ != 0){
			if(model != null){
				title = model.getSubtitle();			
				hidden = model.isDefault;
				drawable = model.imageResId;
			}
				
			if(dirtyFlags_ != 0){
				dirtyFlags |= (hidden) ?
					8 : 4;
			}
			// INVISIBLE keeps the subtitle's space in the layout, so the row does not shift; only
			// isDefault true makes the subtitle visible.
			visibility = (hidden) ?
				View.VISIBLE : View.INVISIBLE;
		}

		if((dirtyFlags & 3) != 0){
			ImageView image = imageView;
			// reads ImageBindingAdapter.initFlag; the value itself is not used
			int initFlag = ImageBindingAdapter.initFlag;
			image.setImageResource(drawable);
			TextBindingAdapter.setText(titleText, title);
			subtitleText.setVisibility(visibility);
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

		// Only variable id 5 is accepted; other ids return false.
		if(5 == variableId){
			setModel((CellModel)value);
			valueSet = true;
		}else{ valueSet = false; }

		return valueSet;
	}

	@Override
	public final void setModel(CellModel model){
		this.model = model;
		synchronized(this){
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(5);
		requestRebind();
	}
	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.image_right,4);
	}
}
