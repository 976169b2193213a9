/*
 * Hooks a RadioGroupListener to the tire radio group so each selection change reaches the
 * listener. setModel marks bit 0x1 and invalidateAll sets 0x2. executeBindings takes and clears
 * them and, when either is set, attaches the cached handler pointed at the current model, or
 * clears the listener when the model is null.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tms.tada.R;

import app.location.RadioGroupListener;

public final class TireBinding extends RadioGroupBinding6 {

	/**
	 * Id-only views occupy slots 2 to 7 of the 8-slot bindings array; slot 1 is the radio group
	 * passed to the superclass.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.text_tire, 2);
		sViewsWithIds.put(R.id.layout_tire, 3);
		sViewsWithIds.put(R.id.rb_none_tire, 4);
		sViewsWithIds.put(R.id.rb_front_tire, 5);
		sViewsWithIds.put(R.id.rb_rear_tire, 6);
		sViewsWithIds.put(R.id.rb_both_tire, 7);
	};
	/**
	 * Created once on the first non-null model and then reused, with only its model field
	 * replaced.
	 */
	public CheckedChangeHandler mViewModelCheckoutRadioGroupOnCheckedChange;
	public long mDirtyFlags = -1L;

	public TireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}
	private TireBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, ((android.widget.RadioGroup) bindings[1]) );
		((ConstraintLayout) bindings[0]).setTag(null);
		this.vehicleTypeGroup.setTag(null);
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Variable id 27 is the only one accepted; others return false.
		if (27 == variableId) {
			setModel((RadioGroupListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setModel(RadioGroupListener Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(27);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Nothing observable is registered, so no field change can need a rebind.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		RadioGroupListener model = this.mModel;

		CheckedChangeHandler viewModelCheckoutRadioGroupOnCheckedChange = null;

		if ((dirtyFlags & 0x3L) != 0) {

			if (model != null) {
				viewModelCheckoutRadioGroupOnCheckedChange = ((mViewModelCheckoutRadioGroupOnCheckedChange == null) ? (mViewModelCheckoutRadioGroupOnCheckedChange = new CheckedChangeHandler()) : mViewModelCheckoutRadioGroupOnCheckedChange);
				viewModelCheckoutRadioGroupOnCheckedChange.model = model;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.vehicleTypeGroup.setOnCheckedChangeListener(viewModelCheckoutRadioGroupOnCheckedChange);
		}
	}
	/**
	 * Passes the changed group to the model; the checked id is not forwarded.
	 */
	public static final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener
	{
		public RadioGroupListener model;

		@Override
		public final void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
			this.model.onCheckedChanged(arg0);
		}
	}
}
