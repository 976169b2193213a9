/*
 * Binds a ParkingFragment to a parking options screen: six clickable views and one RadioGroup
 * forward their events to the fragment. The send button's background and enabled state follow the
 * fragment's observable search text. setModel marks bit 0x2, a change of the observed text marks
 * 0x1, and invalidateAll sets 0x4. executeBindings takes and clears those bits, re-reads the text
 * when any of them is set, and rewires the listeners only when the model changed or everything was
 * invalidated. The two handler objects are created once and then just pointed at the current
 * fragment.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import resources.DrawableLoader;
import app.parking.ParkingFragment;

public final class ParkingBinding extends RadioOptionsBinding {

	/**
	 * Id-only views fill slots 8 to 21 of the 22-slot bindings array; some of them, such as the
	 * radio buttons and two text views, are also passed to the superclass.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.layout_parking_title, 8);
		sViewsWithIds.put(R.id.text_parking, 9);
		sViewsWithIds.put(R.id.scroll_view, 10);
		sViewsWithIds.put(R.id.tv_parking_type, 11);
		sViewsWithIds.put(R.id.layout_parking_type, 12);
		sViewsWithIds.put(R.id.rb_plane, 13);
		sViewsWithIds.put(R.id.rb_non_plane, 14);
		sViewsWithIds.put(R.id.tv_max_clearance_title, 15);
		sViewsWithIds.put(R.id.layout_clearance, 16);
		sViewsWithIds.put(R.id.tv_max_clearance, 17);
		sViewsWithIds.put(R.id.layout_non_plane, 18);
		sViewsWithIds.put(R.id.tv_floor_title, 19);
		sViewsWithIds.put(R.id.layout_floor, 20);
		sViewsWithIds.put(R.id.tv_floor, 21);
	};
	/**
	 * Cached handlers that survive model changes, so the same listener instances stay on the
	 * views.
	 */
	public CheckedChangeHandler mAndroidWidgetRadioGroupOnCheckedChange;
	public ClickHandler mAndroidViewViewOnClickListener;
	public long mDirtyFlags = -1L;

	public ParkingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 22, null, sViewsWithIds));
	}
	private ParkingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, ((android.widget.ImageButton) bindings[3]), ((android.widget.ImageButton) bindings[5]), ((android.widget.ImageButton) bindings[4]), ((android.widget.ImageButton) bindings[6]), ((android.widget.Button) bindings[7]), ((android.widget.ImageView) bindings[1]), ((android.widget.RadioButton) bindings[14]), ((android.widget.RadioButton) bindings[13]), ((android.widget.RadioGroup) bindings[2]), ((android.widget.TextView) bindings[21]), ((android.widget.TextView) bindings[17]));
		this.buttonBack.setTag(null);
		this.buttonLocation.setTag(null);
		this.buttonClose.setTag(null);
		this.buttonMenu.setTag(null);
		this.buttonSend.setTag(null);
		this.imageClick.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		this.radioRoleGroup.setTag(null);
		root.setTag(R.id.dataBinding, this);
		// Starts the first bind; until here mDirtyFlags holds every bit, and after it just 0x4.
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x4L;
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
		// Variable id 2 carries the ParkingFragment; other ids are rejected with false.
		if (2 == variableId) {
			setModel((ParkingFragment) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setModel(ParkingFragment Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(2);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeModelTextSearch((ObservableField) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelTextSearch(ObservableField ModelTextSearch, int fieldId)
	{
		switch(fieldId) {
		case 0 :
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		ParkingFragment model = this.mModel;
		ClickHandler androidViewViewOnClickListener = null;
		ObservableField modelTextSearch = null;
		Drawable confirmButtonAndroidDrawableConfirmButtonInt = null;
		CheckedChangeHandler androidWidgetRadioGroupOnCheckedChange = null;
		String modelTextSearchP = null;
		boolean modelTextSearchPEqualsModelTextSearchEMPTY = false;
		boolean androidWidgetButtonSetEnabledConfirmButtonBoolean = false;

		if ((dirtyFlags & 0x7L) != 0) {


			if (model != null) {
				modelTextSearch = model.textSearch;
			}
			// Registers textSearch as local field 0 so its changes arrive at onFieldChange and set
			// 0x1.
			updateRegistration(0, modelTextSearch);


			if (modelTextSearch != null) {
				modelTextSearchP = (String) modelTextSearch.get();
			}


			// A null text leaves the flag false, so it is treated like non-empty text. The text ""
			// gives the disable drawable and setEnabled(false), while "abc" or null gives the
			// enable drawable and setEnabled(true).
			if (modelTextSearchP != null) {
				modelTextSearchPEqualsModelTextSearchEMPTY = modelTextSearchP.equals("");
			}
			if((dirtyFlags & 0x7L) != 0) {
				if(modelTextSearchPEqualsModelTextSearchEMPTY) {
						dirtyFlags |= 0x10L;
						dirtyFlags |= 0x40L;
				}
				else {
						dirtyFlags |= 0x8L;
						dirtyFlags |= 0x20L;
				}
			}


				// the confirm button is disabled while the text is empty
				confirmButtonAndroidDrawableConfirmButtonInt = ((modelTextSearchPEqualsModelTextSearchEMPTY) ? (DrawableLoader.getDrawable(this.buttonSend.getContext(), R.drawable.shape_button_full_big_disable)) : (DrawableLoader.getDrawable(this.buttonSend.getContext(), R.drawable.shape_button_full_big_enable)));


				androidWidgetButtonSetEnabledConfirmButtonBoolean = ((modelTextSearchPEqualsModelTextSearchEMPTY) ? (false) : (true));
		}
		// 0x6 means a new model or full invalidation. A text change alone (0x1) skips the rewiring
		// and only updates the send button.
		if ((dirtyFlags & 0x6L) != 0) {

			// With a null model the listeners stay null, and the calls below clear them from every
			// view.
			if (model != null) {
				androidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ClickHandler()) : mAndroidViewViewOnClickListener);
				androidViewViewOnClickListener.model = model;
				androidWidgetRadioGroupOnCheckedChange = ((mAndroidWidgetRadioGroupOnCheckedChange == null) ? (mAndroidWidgetRadioGroupOnCheckedChange = new CheckedChangeHandler()) : mAndroidWidgetRadioGroupOnCheckedChange);
				androidWidgetRadioGroupOnCheckedChange.model = model;
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// All six views share one handler, so the fragment's onClick must tell them apart by
			// the view it receives.
			this.buttonBack.setOnClickListener(androidViewViewOnClickListener);
			this.buttonLocation.setOnClickListener(androidViewViewOnClickListener);
			this.buttonClose.setOnClickListener(androidViewViewOnClickListener);
			this.buttonMenu.setOnClickListener(androidViewViewOnClickListener);
			this.buttonSend.setOnClickListener(androidViewViewOnClickListener);
			this.imageClick.setOnClickListener(androidViewViewOnClickListener);
			this.radioRoleGroup.setOnCheckedChangeListener(androidWidgetRadioGroupOnCheckedChange);
		}
		if ((dirtyFlags & 0x7L) != 0) {
			this.buttonSend.setBackground(confirmButtonAndroidDrawableConfirmButtonInt);
			this.buttonSend.setEnabled(androidWidgetButtonSetEnabledConfirmButtonBoolean);
		}
	}
	/**
	 * Forwards radio changes to the fragment with the group only; the checked id in arg1 is not
	 * passed on.
	 */
	public static final class CheckedChangeHandler implements RadioGroup.OnCheckedChangeListener
	{

		public ParkingFragment model;
		@Override
		public final void onCheckedChanged(android.widget.RadioGroup arg0, int arg1) {
			this.model.onCheckedChanged(arg0);
		}
	}
	/**
	 * Forwards every click to the fragment held in model, which executeBindings sets before the
	 * handler is attached.
	 */
	public static final class ClickHandler implements android.view.View.OnClickListener
	{

		public ParkingFragment model;
		@Override
		public final void onClick(android.view.View arg0) {
			this.model.onClick(arg0);
		}
	}
}
