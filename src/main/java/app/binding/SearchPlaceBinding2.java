/*
 * Binds a SearchPlaceActivity and a BaseAdapter to a search screen. An EditText's
 * after-text-changed events and two image buttons' clicks reach the activity, and a ListView shows
 * the adapter. setAdapter marks 0x1, setActivity marks 0x2 and invalidateAll sets 0x4.
 * executeBindings takes and clears these bits and updates the listeners and the adapter
 * separately. The click and text handlers are cached and re-pointed at the current activity on
 * each rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tms.tada.R;
import com.tms.tada.place.SearchPlaceActivity;

import adapters.TextBindingAdapter;

public final class SearchPlaceBinding2 extends SearchPlaceBinding {

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.title_bar, 5);
		sViewsWithIds.put(R.id.text_new_place, 6);
		sViewsWithIds.put(R.id.layout_input, 7);
	};
	public ClickHandler mAndroidViewViewOnClickListener;
	/**
	 * Kept across rebinds, so the text listener object stays the same when only the activity
	 * changes.
	 */
	public SearchTextWatcher mSearchPlaceActivityAfterTextChangedAndroidTextEditable;
	public long mDirtyFlags = -1L;

	public SearchPlaceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
	}
	private SearchPlaceBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, ((android.widget.EditText) bindings[2]), ((android.widget.ImageButton) bindings[1]), ((android.widget.ImageButton) bindings[3]), ((android.widget.ListView) bindings[4]));
		this.editKey.setTag(null);
		this.imageButtonClear.setTag(null);
		this.imageButtonDelete.setTag(null);
		this.listView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		root.setTag(R.id.dataBinding, this);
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
		// Id 1 is the adapter and id 2 is the activity; any other id is refused.
		if (1 == variableId) {
			setAdapter((android.widget.BaseAdapter) variable);
		}
		else if (2 == variableId) {
			setActivity((SearchPlaceActivity) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setAdapter(BaseAdapter Adapter) {
		this.mAdapter = Adapter;
		synchronized(this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}
	@Override
	public final void setActivity(SearchPlaceActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(2);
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
		BaseAdapter adapter = this.mAdapter;
		SearchPlaceActivity activity = this.mActivity;

		ClickHandler androidViewViewOnClickListener = null;
		SearchTextWatcher searchPlaceActivityAfterTextChangedAndroidTextEditable = null;

		// 0x6 means the activity changed or everything was invalidated. With a null activity both
		// handlers stay null and are cleared from the views below.
		if ((dirtyFlags & 0x6L) != 0) {
			if (activity != null) {

				androidViewViewOnClickListener = ((mAndroidViewViewOnClickListener == null) ? (mAndroidViewViewOnClickListener = new ClickHandler()) : mAndroidViewViewOnClickListener);
				androidViewViewOnClickListener.activity = activity;
				searchPlaceActivityAfterTextChangedAndroidTextEditable = ((mSearchPlaceActivityAfterTextChangedAndroidTextEditable == null) ? (mSearchPlaceActivityAfterTextChangedAndroidTextEditable = new SearchTextWatcher()) : mSearchPlaceActivityAfterTextChangedAndroidTextEditable);
				searchPlaceActivityAfterTextChangedAndroidTextEditable.activity = activity;
			}
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// The edit field's after-text callback is set through TextBindingAdapter using the
			// cached watcher.
			TextBindingAdapter.setAfterTextChanged(this.editKey, (TextBindingAdapter.TextChangeListener) searchPlaceActivityAfterTextChangedAndroidTextEditable);
			this.imageButtonClear.setOnClickListener(androidViewViewOnClickListener);
			this.imageButtonDelete.setOnClickListener(androidViewViewOnClickListener);
		}
		// 0x5 means a new adapter or full invalidation. For example, setAdapter alone gives 0x1,
		// which skips the listener block and only sets the list's adapter.
		if ((dirtyFlags & 0x5L) != 0) {
			this.listView.setAdapter(adapter);
		}
	}
	/**
	 * One handler serves both image buttons; the activity tells them apart by the view passed in.
	 */
	public static final class ClickHandler implements android.view.View.OnClickListener{

		public SearchPlaceActivity activity;
		@Override
		public final void onClick(android.view.View arg0) {
			this.activity.onClick(arg0);
		}
	}
	/**
	 * Forwards the edited text to the activity once the EditText has changed.
	 */
	public static final class SearchTextWatcher implements TextBindingAdapter.TextChangeListener{

		public SearchPlaceActivity activity;
		@Override
		public final void afterTextChanged(android.text.Editable arg0) {
			this.activity.afterTextChanged(arg0);
		}
	}
}
