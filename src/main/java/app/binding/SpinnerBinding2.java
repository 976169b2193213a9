/*
 * Binds a SpinnerAdapter and an ItemSelectedListener to a Spinner. setAdapter marks bit 1,
 * setViewModel bit 2 and invalidateAll bit 4. executeBindings then sets the adapter only when bit
 * 1 or 4 is set, and the selection listener only when bit 2 or 4 is set, so changing one does not
 * redo the other.
 */
package app.binding;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.SpinnerBindingAdapter;
import com.tms.tada.R;
import app.location.ItemSelectedListener;

/**
 Data Binding
*/
public final class SpinnerBinding2 extends SpinnerBinding{

	/**
	 * Kept across passes and reused with a new presenter, so the spinner is not handed a fresh
	 * wrapper on every rebind.
	 */
	public SpinnerItemSelectedListener listener;
	public long mDirtyFlags = -1L;
	
	public SpinnerBinding2(DataBindingComponent component, View root){
		// Two slots: the LinearLayout in slot 0 and the Spinner in slot 1; no extra ids are
		// mapped.
		this(component, root, ViewDataBinding.mapBindings(component,root,2,null, null));
	}

	private SpinnerBinding2(DataBindingComponent component, View root, Object[] bindings){
		super(component,root,(Spinner)bindings[1]);

		((LinearLayout)bindings[0]).setTag(null);

		((Spinner)bindings[1]).setTag(null);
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
					
		SpinnerAdapter adapter = this.adapter;
		ItemSelectedListener presenter = this.viewModel;
			
		SpinnerItemSelectedListener listener = null;
		// Mask 5 means the adapter changed or a full rebind is due, and mask 6 means the listener
		// changed or a full rebind is due. For example, after only setAdapter the flags are 1, so
		// 1 & 5 sets the adapter and 1 & 6 is zero, leaving the listener alone.
		long dirtyFlags_5 = dirtyFlags & 5;
		long dirtyFlags_ = dirtyFlags & 6;
		if(dirtyFlags_ != 0){
			if(presenter != null){
				SpinnerItemSelectedListener listener_ = this.listener;
				if(listener_ == null){
					listener_ = new SpinnerItemSelectedListener();
					this.listener = listener_;
				}
				listener_.presenter = presenter;
				listener = listener_;
			}
		}

		if(dirtyFlags_5 != 0){
			spinner.setAdapter(adapter);
		}

		if(dirtyFlags_ != 0){
			// When no view model is set, the listener passed here is null.
			SpinnerBindingAdapter.setListener(spinner, listener);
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
			mDirtyFlags = 4;
		}
		requestRebind();
	}
			
	@Override
	public final boolean setVariable(int variableId, Object value){
		boolean valueSet = false;

		// Variable id 1 is the adapter and id 16 the view model; any other id returns false.
		if(1 == variableId){
			setAdapter((SpinnerAdapter)value);
			valueSet = true;
		}else if(16 == variableId){
			setViewModel((ItemSelectedListener)value);
			valueSet = true;
		}else{ valueSet = false; }

		return valueSet;
	}

	@Override
	public final void setViewModel(ItemSelectedListener viewModel){
		this.viewModel = viewModel;
		synchronized(this){
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(16);
		requestRebind();
	}

	@Override
	public final void setAdapter(SpinnerAdapter adapter){
		this.adapter = adapter;
		synchronized(this){
			mDirtyFlags |= 1;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}

	public static final class SpinnerItemSelectedListener implements SpinnerBindingAdapter.OnItemSelected{
		
		public ItemSelectedListener presenter;

		@Override
		public final void onItemSelected(AdapterView spinner, View view, int position, long id){
			this.presenter.onItemSelected(spinner, view, position, id);
		}
	}
}
