/*
 * Binds a service screen from an AppSession model and a ClickListener. The model is spread over
 * three included layouts, and the session's ServiceInfo drives three texts and the first button's
 * style. Setters, field-change callbacks and invalidateAll set bits in dirtyFlags and request a
 * rebind. executeBindings clears them under the lock, applies model values when 0x10 or 0x20 is
 * set and listener values when 0x08 or 0x20 is set, and always runs each included binding's
 * pending work. Pending checks and full invalidation both cascade to the three included bindings.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import app.location.ClickListener;
import resources.ResourceLoader;
import service.ServiceInfo;
import session.AppSession;

import com.tms.tada.R;

public final class ServiceBinding extends ActionBarBinding {


    /**
     * Included layouts and view ids mapped to their binding indexes
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // 18 slots; the container at slot 3 includes the content, payment and location layouts,
        // whose bindings land in slots 8, 9 and 10.
        INCLUDES = new ViewDataBinding.IncludedLayouts(18);
        INCLUDES.setIncludes(3,
                new String[]{"item_service_content", "item_service_payment", "item_service_location"},
                new int[]{8, 9, 10},
                new int[]{R.layout.item_service_content, R.layout.item_service_payment, R.layout.item_service_location});
        VIEWS_WITH_IDS = new SparseIntArray();

        // Views looked up by id fill slots 11 to 17.
        VIEWS_WITH_IDS.put(R.id.title_bar, 11);
        VIEWS_WITH_IDS.put(R.id.scroll_view, 12);
        VIEWS_WITH_IDS.put(R.id.machinist_info, 13);
        VIEWS_WITH_IDS.put(R.id.image_selfie, 14);
        VIEWS_WITH_IDS.put(R.id.line_1, 15);
        VIEWS_WITH_IDS.put(R.id.line_2, 16);
        VIEWS_WITH_IDS.put(R.id.line_3, 17);
    }

    /*** Click Handler */
    public OnClickListenerImpl clickListener;
    /**
     * Bits 0x1, 0x2 and 0x4 mark observed fields 0 to 2; 0x8 marks the listener, 0x10 the model
     * and 0x20 a full refresh.
     */
    public long dirtyFlags = -1L;
    public ServiceBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    private ServiceBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Slot 1 is the menu image button, slots 6 and 7 are the two buttons, and slots 2, 4 and 5
        // are texts. The included bindings are passed in slot order 10, 9, 8.
        super(bindingComponent, view, (Button) objects[6], (Button) objects[7], (ImageButton) objects[1], (CellBinding) objects[10], (ItemBaseBinding) objects[9], (RecordSummaryBinding) objects[8], (TextView) objects[4], (TextView) objects[5], (TextView) objects[2]);


        this.firstButton.setTag(null);
        this.secondButton.setTag(null);
        this.menuButton.setTag(null);
        // Each included binding is linked to this one as its containing binding.
        if (this.infoView != null) {
            this.infoView.mContainingBinding = this;
        }
        if (this.typeView != null) {
            this.typeView.mContainingBinding = this;
        }
        if (this.pickerView != null) {
            this.pickerView.mContainingBinding = this;
        }
        ((ConstraintLayout) objects[0]).setTag(null);
        ((LinearLayout) objects[3]).setTag(null);
        this.textA.setTag(null);
        this.textB.setTag(null);
        this.textC.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /** Applies pending changes to the views and the included layouts */
    @Override
    public void executeBindings() {

        long dirtyFlag;
        OnClickListenerImpl clickListenerAndListener;
        Drawable drawable;
        int visibility;
        boolean enabled;
        String primaryText;
        String secondaryText;
        String titleText;
        ClickListener listener;
        AppSession session;

        synchronized (this) {

            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        clickListenerAndListener = null;
        titleText = null;
        secondaryText = null;
        primaryText = null;
        drawable = null;
        visibility = 0;
        enabled = false;

        listener = this.mListener;
        session = this.mModel;


        // 0x28 is the listener bit or the full-refresh bit. A null listener leaves the wrapper
        // null, which clears the three click listeners below.
        if ((dirtyFlag & 0x28) != 0) {

                if(listener != null) {
                    if(this.clickListener == null) {
                        clickListenerAndListener = new OnClickListenerImpl();
                        this.clickListener = clickListenerAndListener;

                    } else {
                        clickListenerAndListener = this.clickListener;
                    }
                    clickListenerAndListener.handler = listener;
                }
        }

        // 0x30 is the model bit or the full-refresh bit. A missing session, service info or detail
        // leaves the texts null and both button flags null.
        if ((dirtyFlag & 0x30) != 0) {

            ServiceInfo serviceInfo = null;
            if(session != null) {
                serviceInfo = session.getServiceInfo();
            }
            ServiceInfo.DetailRecord detail = null;
            if(serviceInfo != null) {
                titleText = serviceInfo.title;
                secondaryText = serviceInfo.secondaryText;
                detail = serviceInfo.detail;
                primaryText = serviceInfo.primaryText;
            }

            Boolean buttonVisible = null;
            Boolean buttonDisabled = null;
            if(detail != null) {
                buttonVisible = detail.buttonVisible;
                buttonDisabled = detail.buttonDisabled;
            }

            // safeUnbox turns null into false, so with no detail the button is hidden but enabled.
            boolean visible = ViewDataBinding.safeUnbox(buttonVisible);
            boolean disabled = ViewDataBinding.safeUnbox(buttonDisabled);

            if((dirtyFlag & 0x30) != 0) {
                // Records the chosen branch in the local copy of the flags: 0x200 when visible and
                // 0x100 when hidden.
                dirtyFlag |= visible ? 0x200 : 0x100;
            }
            if((dirtyFlag & 0x30) != 0) {

                // Disabled adds 0x80 and 0x800, and enabled adds 0x40 and 0x400, again only in the
                // local copy.
                if(disabled) {
                    dirtyFlag |= 0x80;
                    dirtyFlag |= 0x800;
                } else {
                    dirtyFlag |= 0x40;
                    dirtyFlag |= 0x400;
                }
            }

            // 0 and 8 are View.VISIBLE and View.GONE. For example, visible true and disabled true
            // give a shown button with the disabled shape and setEnabled(false).
            visibility = visible ? 0 : 8;
            //apply style
            drawable = ResourceLoader.getDrawable(this.firstButton.getContext(),
                    disabled ? R.drawable.shape_button_full_big_disable : R.drawable.shape_button_full_big_enable);
            enabled = !disabled;
        }

        if ((dirtyFlag & 0x30) != 0) {
            this.firstButton.setBackground(drawable);
            this.firstButton.setEnabled(enabled);
            this.firstButton.setVisibility(visibility);
            // The same session goes to all three included layouts, which apply it in their
            // executeBindingsInternal calls below.
            this.infoView.setModel(session);
            this.typeView.setViewModel(session);
            this.pickerView.setModel(session);
            TextBindingAdapter.setText(this.textA, primaryText);
            TextBindingAdapter.setText(this.textB, secondaryText);
            TextBindingAdapter.setText(this.textC, titleText);
        }
        if ((dirtyFlag & 0x28) != 0) {
            this.firstButton.setOnClickListener(clickListenerAndListener);
            this.secondButton.setOnClickListener(clickListenerAndListener);
            this.menuButton.setOnClickListener(clickListenerAndListener);
            // The type layout receives the raw listener as its callback, not the wrapper.
            this.typeView.setCallback(listener);
        }
        // Runs on every pass, whatever bits were set, so the included layouts flush their own
        // pending changes.
        this.pickerView.executeBindingsInternal();
        this.typeView.executeBindingsInternal();
        this.infoView.executeBindingsInternal();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are clear here, so the first included binding with pending work
        // makes the result true.
        if (this.pickerView.hasPendingBindings()) {
            return true;
        }
        if (this.typeView.hasPendingBindings()) {
            return true;
        }
        if (this.infoView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-refresh bit is set, and it passes both the 0x28 and 0x30 masks. Each
            // included layout is then invalidated too.
            dirtyFlags = 32;
        }
        this.pickerView.invalidateAll();
        this.typeView.invalidateAll();
        this.infoView.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0 to 2 each mark their own bit, but only for field id 0; any other
        // combination reports no change.
        switch (localFieldId) {
            case 0 :
                if (fieldId != 0) {
                    return false;
                }
                synchronized (this) {
                    dirtyFlags |= 0x1;
                }
                return true;
            case 1 :
                return this.onLocationChanged(fieldId);
            case 2 :
                return this.onContentChanged(fieldId);
        }
        return false;
    }

    public boolean onLocationChanged(int localFieldChangeId) {
        if(localFieldChangeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }

    public boolean onContentChanged(int localFieldChangeId) {

        if(localFieldChangeId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int localId, Object object) {
        // 9 is the listener's id and 32 the model's; any other id returns false.
        switch (localId) {
            case 9 :
                setListener((ClickListener) object);
                return true;
            case 32 :
                setModel((AppSession) object);
                return true;
        }
        return false;
    }

    @Override
    public void setListener(ClickListener object) {
        this.mListener = object;

        synchronized (this) {
            dirtyFlags |= 0x8;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setModel(AppSession object) {
        this.mModel = object;
        synchronized (this) {
            dirtyFlags |= 0x10;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    /*** Forwards clicks to the bound listener */
    public static final class OnClickListenerImpl implements android.view.View.OnClickListener {

        public ClickListener handler;

        @Override
        public final void onClick(android.view.View view) {
            this.handler.onClick(view);
        }
    }
}
