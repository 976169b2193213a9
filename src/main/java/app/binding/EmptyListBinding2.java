/*
 * Binds a list screen's ListViewModel and BaseAdapter onto a ConstraintLayout and a ListView. Each
 * setter and each change of the observed items field sets a bit in mDirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views whose inputs changed. The layout is shown while the model has no item list and hidden
 * once one exists, and the adapter is handed to the ListView.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;

import com.tms.tada.R;

import java.util.List;

import app.list.ListViewModel;

public final class EmptyListBinding2 extends ListLayoutBinding {

	/**
	 * Maps the id-only views to slots 3 and 4 of the bindings array that mapBindings builds.
	 */
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.image_empty, 3);
		sViewsWithIds.put(R.id.text_empty_title, 4);
	};
	/**
	 * Dirty bits are 0x1 for an items field change, 0x2 for a new adapter, 0x4 for a new model and
	 * 0x8 for full invalidation. The field starts with every bit set until the constructor's
	 * invalidateAll replaces it with 0x8.
	 */
	public long mDirtyFlags = -1L;

	public EmptyListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
	}
	private EmptyListBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, ((androidx.constraintlayout.widget.ConstraintLayout) bindings[1]), ((android.widget.ListView) bindings[2]));
		this.layout.setTag(null);
		this.listView.setTag(null);
		((ConstraintLayout) bindings[0]).setTag(null);
		// Tags the root with this binding so the binding can be found again from its root view.
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				// Assigns rather than ORs, since 0x8 alone is enough to make every mask in
				// executeBindings match.
				mDirtyFlags = 0x8L;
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
		if (1 == variableId) {
			setAdapter((BaseAdapter) variable);
		}
		else if (13 == variableId) {
			setModel((ListViewModel) variable);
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
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		requestRebind();
	}
	@Override
	public final void setModel(ListViewModel Model) {
		this.mModel = Model;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(13);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeModelItems((ObservableField) object, fieldId);
		}
		return false;
	}
	private boolean onChangeModelItems(ObservableField ModelItems, int fieldId)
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
			// Snapshot and clear under the lock, so a change that arrives during this pass sets
			// fresh bits and causes another rebind instead of being lost.
			mDirtyFlags = 0;
		}
		BaseAdapter adapter = this.mAdapter;
		ListViewModel model = this.mModel;

		int modelEmptyViewModelShowView = 0;
		ObservableField modelItems = null;
		List modelItemsP = null;
		boolean modelItemsPNull = false;

		// 0xd covers items, model and full invalidation. For example, setAdapter alone gives 0x2,
		// which skips this block and only reaches the adapter step below.
		if ((dirtyFlags & 0xdL) != 0) {


			if (model != null) {
				modelItems = model.items;
			}
			// Registers the model's items as local field 0, so its changes come back through
			// onFieldChange and set bit 0x1.
			updateRegistration(0, modelItems);

			if (modelItems != null) {
				modelItemsP = (List) modelItems.get();
			}
			modelItemsPNull = (modelItemsP == null);
			if((dirtyFlags & 0xdL) != 0) {
				if(modelItemsPNull) {
						dirtyFlags |= 0x20L;
				}
				else {
						dirtyFlags |= 0x10L;
				}
			}


				// the layout stays visible while there is no list yet
				modelEmptyViewModelShowView = ((modelItemsPNull) ? (0) : (8));
		}
		if ((dirtyFlags & 0xdL) != 0) {
			this.layout.setVisibility(modelEmptyViewModelShowView);
		}
		if ((dirtyFlags & 0xaL) != 0) {
			this.listView.setAdapter(adapter);
		}
	}
}
