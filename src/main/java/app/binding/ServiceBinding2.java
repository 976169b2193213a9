/*
 * Binds a service screen: a pay button, a status text and two included bindings, titleBar and
 * contentBinding. An AppSession view model supplies the status text from its service info's title
 * and is passed to both included bindings. A ClickListener presenter drives the pay button and the
 * content binding's callback. Setters record bits and request a rebind; executeBindings takes a
 * snapshot of the bits, updates only the matching views, then runs both included bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.tms.tada.R;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import service.ServiceInfo;
import session.AppSession;

public final class ServiceBinding2 extends ItemCouponBinding {


    /**
     * Seven slots match the view array. The root in slot 0 holds item_service_payment in slot 5,
     * and the layout in slot 1 holds item_service_location in slot 4.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(7);

    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    public ClickHandler clickHandler;

    /**
     * 0x1 and 0x2 come from onFieldChange, 0x4 from setViewModel, 0x8 from setPresenter and 0x10
     * from invalidateAll.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(0, new String[]{"item_service_payment"}, new int[]{5}, new int[]{R.layout.item_service_payment});
        INCLUDES.setIncludes(1, new String[]{"item_service_location"}, new int[]{4}, new int[]{R.layout.item_service_location});
        VIEW_IDS.put(R.id.layout_center, 6);
    }

    public ServiceBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, INCLUDES, VIEW_IDS));
    }

    private ServiceBinding2(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root
            , (Button) os[3], (CellBinding) os[4], (ItemBaseBinding) os[5], (ConstraintLayout) os[1], (TextView) os[2]
        );
        this.payButton.setTag(null);
        // Both included bindings point back here, so their changes reach this binding.
        if (this.titleBar != null) {
            this.titleBar.mContainingBinding = this;
        }
        if (this.contentBinding != null) {
            this.contentBinding.mContainingBinding = this;
        }
        this.rootLayout.setTag(null);
        ((ConstraintLayout) os[0]).setTag(null);
        this.statusText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSession viewModel = super.viewModel;
        ClickListener presenter = super.presenter;
        String viewModelServiceInfoName = null;
        ClickHandler clickHandler = null;
        // 0x14 combines 0x10 and 0x4: a full invalidate or a new view model. A null session or a
        // null service info leaves the title null.
        if ((dirtyFlags & 0x14L) != 0) {
            if (viewModel != null) {
                ServiceInfo viewModelServiceInfo = viewModel.getServiceInfo();
                if (viewModelServiceInfo != null) {
                    viewModelServiceInfoName = viewModelServiceInfo.title;
                }
            }
        }
        // 0x18 combines 0x10 and 0x8. Example: setPresenter alone leaves 0x8. Since 0x8 & 0x18 is
        // nonzero and 0x8 & 0x14 is zero, only the click wiring runs and the texts are left as
        // they are.
        if ((dirtyFlags & 0x18L) != 0) {
            if (presenter != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.listener = presenter;
            }
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.payButton.setOnClickListener(clickHandler);
            // The content binding receives the presenter as it is, null included. The button gets
            // the reused handler, or null when there is no presenter.
            this.contentBinding.setCallback(presenter);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Both included bindings get the same session and apply it in their own
            // executePendingBindings below.
            this.titleBar.setModel(viewModel);
            this.contentBinding.setViewModel(viewModel);
            TextBindingAdapter.setText(this.statusText, viewModelServiceInfoName);
        }
        // Runs on every pass, so the values pushed above take effect in the same pass.
        this.titleBar.executePendingBindings();
        this.contentBinding.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigned, not ORed; 0x10 lies in both masks, so every view is rebound.
                dirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        contentBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (contentBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable id 32 goes to setViewModel and id 9 goes to setPresenter; any other id returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (32 == variableId) {
            setViewModel((AppSession) variable);
        }
        else if (9 == variableId) {
            setPresenter((ClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Stores the session, marks 0x4, notifies property 32 and requests a rebind. The service info
     * is read only when the binding runs.
     */
    @Override
    public void setViewModel(AppSession ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 marks 0x1, and slot 1, handled by onTitleBarChanged, marks 0x2. Only fieldId 0
        // counts as a change.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            case 1 :
                return onTitleBarChanged(fieldId);
        }
        return false;
    }
    /**
     * Marks bit 0x2 when fieldId is 0; any other fieldId returns false.
     */
    public final boolean onTitleBarChanged(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * The pay button's listener. It forwards each click, with its view, to the presenter last
     * stored by executeBindings.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public ClickListener listener;

            @Override
            public void onClick(android.view.View arg0) {
                this.listener.onClick(arg0);
            }
    }
}
