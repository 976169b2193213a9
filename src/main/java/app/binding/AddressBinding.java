/*
 * Binds a ServiceOrder to an address row by putting its origin in the title and its destination in
 * the subtitle. setItem and invalidateAll set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, so changes made between passes
 * are handled in one pass. It also hides the image, separator and title whenever the origin is
 * missing.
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
import app.order2.ServiceOrder;

public final class AddressBinding extends ItemImageBaseBinding{

	/**
	 * Bit 1 marks a new item and bit 2 a full invalidation; the constructor's invalidateAll
	 * replaces the initial all-ones value with 2.
	 */
	public long mDirtyFlags = -1L;
	
	public AddressBinding(DataBindingComponent component, View root){
		this(component, root, ViewDataBinding.mapBindings(component,root,6,null, VIEW_IDS));
	}

	private AddressBinding(DataBindingComponent component, View root, Object[] bindings){
		// Slot 3 becomes image, slot 2 separator, slot 4 title and slot 1 subtitle, in the order
		// the base constructor expects.
		super(component,root,(ImageView)bindings[3],(View)bindings[2],(TextView)bindings[4],(TextView)bindings[1]);

		((ImageView)bindings[3]).setTag(null);

		((ConstraintLayout)bindings[0]).setTag(null);
		this.separator.setTag(null);
		this.title.setTag(null);
		this.subtitle.setTag(null);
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
		ServiceOrder item = this.item;
			
		String origin = null;
		String destination = null;
		boolean originNull = false;
		int visibility = 0;
		long dirtyFlags_ = dirtyFlags & 3;
		if(dirtyFlags_ != 0){
			if(item != null){
				origin = item.getOrigin();			
				destination = item.getDestination();
			}
			originNull = origin == null;
				
			if(dirtyFlags_ != 0){
				dirtyFlags |= (originNull) ?
					8 : 4;
			}
			// GONE rather than INVISIBLE, so a missing origin, or no item at all, removes the
			// space of the image, separator and title. For example, with origin null and a
			// destination set, only the subtitle still shows. The subtitle's visibility is never
			// changed here.
			visibility = (originNull) ?
				View.GONE : View.VISIBLE;
		}

		if((dirtyFlags & 3) != 0){
			this.image.setVisibility(visibility);
			this.separator.setVisibility(visibility);
			TextBindingAdapter.setText(this.title, origin);
			this.title.setVisibility(visibility);		
			TextBindingAdapter.setText(this.subtitle, destination);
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

		// Only variable id 6 is accepted; any other id returns false, so the caller can tell the
		// variable does not belong to this layout.
		if(6 == variableId){
			setItem((ServiceOrder)value);
			valueSet = true;
		}else{ valueSet = false; }

		return valueSet;
	}

	@Override
	public final void setItem(ServiceOrder item){
		this.item = item;
		synchronized(this){
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(6);
		requestRebind();
	}
	public static final SparseIntArray VIEW_IDS =new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.image_origin_address,5);
	}
}
