/*
 * Hosts three included child bindings plus a main layout, and pushes one ClickListener into two of
 * the children. Setting the listener marks bit 0x8, and changes reported by the children mark bits
 * 0x1 to 0x4 through onFieldChange. invalidateAll and hasPendingBindings both reach into the
 * children, so the parent counts as pending whenever any child does. Each executeBindings pass
 * forwards the listener when needed and then runs all three children.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import app.location.ClickListener;

public final class MainContainerBinding extends ContainerLayoutBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes =
			new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray sViewsWithIds;
	static {
		// Slots 1 to 3 of the bindings array receive the three included layouts in the order named
		// here; slot 4 is the id-only main_container.
		sIncludes.setIncludes(0, new String[]{"layout_tab_bar", "view_service_status_small", "view_case_preview"},
				new int[]{1,2,3}, new int[]{R.layout.layout_tab_bar,R.layout.view_service_status_small,R.layout.view_case_preview});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_container, 4);
	};
	public long mDirtyFlags = -1L;

	public MainContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
	}
	private MainContainerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings)
	{
		super(bindingComponent, root, ((ConstraintLayout) bindings[0]), ((ItemInfoBinding2) bindings[2]) ,
				(LayoutsBinding) bindings[1] , ((ActionPanelBinding) bindings[3]) );
		this.mainLayout.setTag(null);
		if(headerBinding != null) {
			// Marks this as the containing binding so the child's rebind requests go through this
			// parent.
			headerBinding.mContainingBinding = (this);
		}
		if(this.detailBinding != null) {
			this.detailBinding.mContainingBinding = (this);
		}
		if(footerBinding != null) {
			footerBinding.mContainingBinding = (this);
		}
		root.setTag(R.id.dataBinding, this);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
				mDirtyFlags = 0x10L;
		}
		// The children are invalidated too, so a full invalidation of the parent redraws the whole
		// tree.
		this.detailBinding.invalidateAll();
		headerBinding.invalidateAll();
		footerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}

		if (this.detailBinding.hasPendingBindings()) {
			return true;
		}
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		if (footerBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		// Only variable id 9 is accepted; any other id returns false and leaves the binding
		// unchanged.
		if (9 == variableId) {
			setListener((ClickListener) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setListener(ClickListener Model) {
		this.model = Model;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(9);
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			// Local ids 0, 1 and 2 stand for footer, header and detail and set bits 0x1, 0x2 and
			// 0x4. Those bits lie outside the 0x18 mask, so they never trigger setModel or
			// setHandler.
			return onChangeFooterBinding((ActionPanelBinding) object, fieldId);
		case 1 :
			return onChangeHeaderBinding(fieldId);
		case 2 :
			return onChangeDetailBinding(fieldId);
		}
		return false;
	}
	private boolean onChangeFooterBinding(ActionPanelBinding FooterBinding, int fieldId)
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
	public final boolean onChangeHeaderBinding(int fieldId)
	{
		switch(fieldId) {
		case 0 :
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	public final boolean onChangeDetailBinding(int fieldId)
	{
		switch(fieldId) {
		case 0 :
			synchronized(this) {
				mDirtyFlags |= 0x4L;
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
		ClickListener model = this.model;

		// 0x8: model changed, 0x10: everything invalidated
		if ((dirtyFlags & 0x18L) != 0) {

			// The same listener goes to the header as its model and to the detail as its handler.
			this.headerBinding.setModel(model);
			this.detailBinding.setHandler(model);
		}
		// The children run on every pass, after the listener hand-off above, so a listener set
		// just now is bound in this same pass.
		this.detailBinding.executeBindingsInternal();
		this.headerBinding.executeBindingsInternal();
		this.footerBinding.executeBindingsInternal();
	}
}
