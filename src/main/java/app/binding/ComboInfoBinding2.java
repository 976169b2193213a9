/*
 * Shows the name from a ComboInfoActivity's plate field in one TextView and keeps it current.
 * executeBindings registers that ObservableField in slot 0, and each later change to it arrives in
 * onFieldChange, which marks bit 1 so the next pass reads the new value. setActivity marks bit 2
 * and invalidateAll marks bit 4, and all three bits lead to the same rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import com.tms.tada.R;
import com.tms.tada.combo.ComboInfoActivity;

public final class ComboInfoBinding2 extends ComboInfoBinding{

	public static final SparseIntArray VIEW_IDS = new SparseIntArray();
	static{
		VIEW_IDS.put(R.id.image_icon,2);
		VIEW_IDS.put(R.id.text_name_title,3);
	}

	public long mDirtyFlags = -1L;

	public ComboInfoBinding2(DataBindingComponent component, View root){
		this(component, root, ViewDataBinding.mapBindings(component,root,4,null, VIEW_IDS));
	}

	private ComboInfoBinding2(DataBindingComponent component, View root, Object[] bindings){
		super(component,root,(TextView)bindings[1]);

		((ConstraintLayout)bindings[0]).setTag(null);
		this.textView.setTag(null);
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
		ComboInfoActivity activity = this.activity;

		String name = null;
		// Mask 7 covers all three bits, so a new activity, a changed name or a full invalidation
		// each re-read the name. For example, when only the observable changes the flags are 1,
		// and 1 & 7 is non-zero.
		long dirtyFlags_ = dirtyFlags & 7;
		if(dirtyFlags_ != 0){
			ObservableField<String> comboName = null;
			if(activity != null){
				comboName = activity.plate;
			}
			// Registering on every pass swaps the watched field when the activity changes, so
			// updates from the previous activity's field stop reaching this binding.
			updateRegistration(0, comboName);
			if(comboName != null){
				name = comboName.get();
			}
		}

		if(dirtyFlags_ != 0){
			TextBindingAdapter.setText(this.textView, name);
		}
	}

	@Override
	public final boolean onFieldChange(int index, Object object, int field){
		// Only slot 0 is ever registered, so changes from any other slot are ignored.
		if(index != 0){
			return false;
		}
		boolean changed = false;
		// field 0 means the whole observable changed
		if(field == 0){
			synchronized(this){
				mDirtyFlags |= 1;
				changed = true;
			}
		}
		return changed;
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

		if(2 == variableId){
			setActivity((ComboInfoActivity)value);
			valueSet = true;
		}else{ valueSet = false; }

		return valueSet;
	}

	@Override
	public final void setActivity(ComboInfoActivity activity){
		this.activity = activity;
		synchronized(this){
			mDirtyFlags |= 2;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}
}
