/*
 * Binds a NewPlaceStoreActivity so that taps on the confirm button and on the clear image button
 * reach the activity's onClick. setActivity marks bit 0x1 and invalidateAll sets 0x2.
 * executeBindings takes and clears the bits, then sets or replaces the click listener on both
 * buttons. No observable fields are registered, so onFieldChange ignores every call.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tms.tada.R;
import com.tms.tada.place.NewPlaceStoreActivity;

public final class PlaceStoreBinding extends NewPlaceStoreBinding {

	/**
	 * Id-only views take slots 3 to 8 of the 9-slot bindings array; slots 6 and 8 also go to the
	 * superclass.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 3);
		sViewsWithIds.put(R.id.text_place_store, 4);
		sViewsWithIds.put(R.id.text_alias_title, 5);
		sViewsWithIds.put(R.id.edt_alias, 6);
		sViewsWithIds.put(R.id.text_address_title, 7);
		sViewsWithIds.put(R.id.text_address, 8);
	};
	public ClickHandler mAndroidViewViewOnClickListener;
	public long mDirtyFlags = -1L;

	public PlaceStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
	}
	private PlaceStoreBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, ((android.widget.Button) bindings[2]), ((android.widget.EditText) bindings[6]), ((android.widget.ImageButton) bindings[1]), ((android.widget.TextView) bindings[8]));
		this.buttonSure.setTag(null);
		this.imageButtonClear.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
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
		// Only variable id 9 is handled; anything else returns false.
		if (9 == variableId) {
			setActivity((NewPlaceStoreActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setActivity(NewPlaceStoreActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(9);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		NewPlaceStoreActivity activity = this.mActivity;
		ClickHandler androidViewViewOnClickListener = null;

		// 0x3 matches both a new activity and a full invalidation, so either one rewires the
		// buttons.
		if ((dirtyFlags & 0x3L) != 0) {

			// A null activity leaves the listener null, which removes the click listener from both
			// buttons below.
			if (activity != null) {

				// the handler is reused and only pointed at the current activity
				androidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ClickHandler()) : mAndroidViewViewOnClickListener);
				androidViewViewOnClickListener.activity = activity;
			}
		}
		if ((dirtyFlags & 0x3L) != 0) {

			this.buttonSure.setOnClickListener(androidViewViewOnClickListener);
			this.imageButtonClear.setOnClickListener(androidViewViewOnClickListener);
		}
	}
	/**
	 * Passes the clicked view to the activity, which must tell the two buttons apart by that view.
	 */
	public static final class ClickHandler implements android.view.View.OnClickListener{


		public NewPlaceStoreActivity activity;
		@Override
		public final void onClick(android.view.View viewClicked) {
			this.activity.onClick(viewClicked);
		}
	}
}
