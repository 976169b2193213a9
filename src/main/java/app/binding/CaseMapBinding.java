/*
 * Binds a map screen made of a button, a container layout, a web view and two included panels
 * built from view_case_search and view_case_status. Setters store the click handler or the session
 * model, flag a bit in mDirtyFlags and request a rebind. executeBindings then attaches the button
 * listener and passes the handler and the model down to both included bindings. Finally it runs
 * their own pending bindings. Change events from either panel reach onFieldChange and only set
 * this binding's dirty bits.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.location.ClickListener;
import session.AppSession;

import com.tms.tada.R;

public final class CaseMapBinding extends WebBinding {
    /**
     * Five slots; the root layout at slot 0 includes view_case_search at slot 2 and
     * view_case_status at slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(5);

    /**
     * Only the web view has no binding expression; it is mapped to slot 4.
     */
    public static final SparseIntArray viewIdMap;

    /**
     * Created once, when a handler is first bound, and then reused with a new delegate.
     */
    public CaseClickListener clickHandler;
    // Bits: 1 search panel, 2 status panel, 4 handler, 8 model, 16 full rebind.
    public long mDirtyFlags;

    static {
        includes.setIncludes(0, new String[]{"view_case_search", "view_case_status"}, new int[]{2, 3},
                new int[]{R.layout.view_case_search, R.layout.view_case_status});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.web_view_map, 4);
    }

    public CaseMapBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewIdMap));
    }

    // Views are mapped once and handed to the base binding.
    private CaseMapBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ImageButton) bindings[1],
                (ConstraintLayout) bindings[0],
                (ItemCouponBinding) bindings[2],
                (CaseStatusBinding) bindings[3],
                (WebView) bindings[4]);
        // All bits are set until invalidateAll below replaces them with the full-rebind bit 16.
        this.mDirtyFlags = -1L;
        this.button.setTag(null);
        this.containerLayout.setTag(null);
        // Both included bindings are linked to this one as their container, so their rebind
        // requests go through it.
        if (detailBinding != null) {
            detailBinding.mContainingBinding = this;
        }
        if (panelTwo != null) {
            panelTwo.mContainingBinding = this;
        }
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            // The flags are copied and zeroed under the lock, so a setter running during the pass
            // is kept for the next one.
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        final ClickListener handler = this.handler;
        final AppSession model = this.model;
        CaseClickListener listener = null;

        // Mask 0x14 is handler (4) or full rebind (16).
        if ((0x14L & mDirtyFlags) != 0L && handler != null) {
            listener = clickHandler;
            if (listener == null) {
                listener = new CaseClickListener();
                clickHandler = listener;
            }
            listener.delegate = handler;
        }

        // This uses the same mask as above. With a null handler, the button listener is cleared
        // and both panels receive null. Example: setHandler alone gives flags 4; 4 & 20 = 4, while
        // 4 & 24 = 0, so the model is not pushed again.
        if ((20L & mDirtyFlags) != 0L) {
            this.button.setOnClickListener(listener);
            this.detailBinding.setPresenter(handler);
            this.panelTwo.setViewModel(handler);
        }

        // Mask 24 is model (8) or full rebind (16); the same session object goes to both panels.
        if ((24L & mDirtyFlags) != 0L) {
            detailBinding.setViewModel(model);
            panelTwo.setOtherViewModel(model);
        }
        // Called on every pass, so each panel applies what was just set on it.
        detailBinding.executeBindingsInternal();
        panelTwo.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // Local field 0 is the search panel and 1 is the status panel. The status case passes the
        // field id on unchecked, and onCaseStatusChanged decides by it.
        switch (localFieldId) {
        case 0:
            ItemCouponBinding caseSearch = (ItemCouponBinding) object;
            return fieldId == 0 && innerOnCaseSearchModelChanged(caseSearch, fieldId);
        case 1:
            CaseStatusBinding caseStatus = (CaseStatusBinding) object;
            return onCaseStatusChanged(fieldId);
        }

        return false;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        if (detailBinding.hasPendingBindings()) {
            return true;
        }
        if (panelTwo.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches both masks, so the next pass rebinds everything.
            mDirtyFlags = 16L;
        }
        detailBinding.invalidateAll();
        panelTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean setVariable(int fieldId, Object object) {
        // Ids 9 and 32 select the handler and the model; any other id returns false.
        if (9 == fieldId) {
            setHandler((ClickListener) object);
        } else if (32 == fieldId) {
            setModel((AppSession) object);
        } else {
            return false;
        }

        return true;
    }

    @Override
    public final void setHandler(final ClickListener Handler) {
        this.handler = Handler;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setModel(final AppSession Model) {
        this.model = Model;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    /**
     * Field id 0 from the status panel sets bit 2; any other id reports no change.
     */
    public final boolean onCaseStatusChanged(final int index) {
        switch (index) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 2L;
            }
            return true;
        }

        return false;
    }

    /**
     * Bit 1 from the search panel, like bit 2, is tested by no mask in executeBindings; it only
     * marks the binding as pending.
     */
    private boolean innerOnCaseSearchModelChanged(final ItemCouponBinding object, final int index) {
        switch (index) {
        case 0:
            synchronized (this) {
                mDirtyFlags |= 1L;
            }
            return true;
        }

        return false;
    }

    /**
     * Forwards button clicks to the current delegate, which is non-null whenever this listener is
     * attached.
     */
    public static final class CaseClickListener implements View.OnClickListener {
        public ClickListener delegate;

        @Override
        public final void onClick(final View view) {
            delegate.onClick(view);
        }
    }
}
