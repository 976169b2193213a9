/*
 * Binds an accident-enquiry screen whose root holds a container with three included panels, and
 * wires a shared click listener, a presenter and the report panel's visibility. Setters and
 * observable callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes a snapshot of those bits and clears them under the lock, then updates only the views whose
 * masks overlap the snapshot. The service's accidentFlag is observed through local field 1, so
 * toggling it marks bit 0x2 and reruns the visibility step. The constructor gives each of the
 * three panels this binding as its parent, and this binding invalidates, queries and executes them
 * alongside itself.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.location.RadioGroupListener;

import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceElectricActivity;

public final class AskAccidentBinding extends ServiceElectricBinding {

    /**
     * Eleven view slots; the three included layouts sit under slot 2 and fill slots 4 to 6, which
     * the constructor casts to the three panel bindings.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(11);
    /**
     * Maps view ids that carry no binding expression to slots 7 to 10 of the mapped array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Kept across rebinds, so one listener instance is reused and only its activity reference is
     * swapped.
     */
    public AskAccidentClickListener serviceListener;
    /**
     * Bits: 0x1 local field 0, 0x2 accident flag, 0x4 local field 2, 0x8 local field 3, 0x10
     * service, 0x20 presenter, 0x40 full rebind; the constructor's invalidateAll replaces the
     * initial value with 0x40.
     */
    public long mDirtyFlags = -1L;

    static {
        INCLUDES.setIncludes(2, new String[]{"item_ask_accident_confirm", "item_ask_accident_report", "item_ask_block"}, new int[]{4, 5, 6}, new int[]{R.layout.item_ask_accident_confirm, R.layout.item_ask_accident_report, R.layout.item_ask_block});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.title_bar, 7);
        VIEWS_WITH_IDS.put(R.id.text_service_title, 8);
        VIEWS_WITH_IDS.put(R.id.text_electric_title, 9);
        VIEWS_WITH_IDS.put(R.id.scroll_container, 10);
    }

    public AskAccidentBinding(DataBindingComponent bindingComponent, View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 11, INCLUDES, VIEWS_WITH_IDS));
    }

    private AskAccidentBinding(DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (Button) bindings[3], (ImageButton) bindings[1],
                (RadioGroupBinding) bindings[4], (RadioGroupBinding2) bindings[5], (RadioBinding) bindings[6]);

        this.button.setTag(null);
        this.imageButton.setTag(null);

        // Linking each panel back to this binding routes the panel's rebind requests through the
        // parent.
        if (this.firstPanel != null)
            this.firstPanel.mContainingBinding = this;

        if (this.secondPanel != null)
            this.secondPanel.mContainingBinding = this;

        if (this.thirdPanel != null)
            this.thirdPanel.mContainingBinding = this;

        ((ConstraintLayout) bindings[0]).setTag(null);
        ((LinearLayout) bindings[2]).setTag(null);

        // Lets the view-to-binding lookup find this object from its root view.
        rootView.setTag(R.id.dataBinding, this);
        // Marks everything dirty and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {

        long dirtyFlags;
        // Reading and clearing under the lock means a bit set by another thread during the bind is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ServiceElectricActivity service = this.service;
        RadioGroupListener presenter = this.presenter;
        int reportVisibility = View.VISIBLE;
        AskAccidentClickListener handler = null;

        // Example: after invalidateAll the snapshot is 0x40, so this mask, the service mask 0x50
        // and the presenter mask 0x60 are all non-zero and every view is refreshed; after only an
        // accident-flag change it is 0x2, so just the visibility is recomputed.
        long bindingFlag1 = 0x52L & dirtyFlags; // service or its accident flag

        if (bindingFlag1 != 0) {

            // Without a service the listener stays null, which clears click handling on the button
            // and image button.
            if ((dirtyFlags & 0x50L) != 0 && service != null) {
                handler = this.serviceListener;
                if (handler == null) {
                    handler = new AskAccidentClickListener();
                    this.serviceListener = handler;
                }
                handler.activity = service;
            } else {
                handler = null;
            }

            ObservableField flag;
            if (service != null) {
                flag = service.accidentFlag;
            } else {
                flag = null;
            }
            // Points local field 1 at the current service's flag, so later changes to it arrive in
            // onFieldChange as local field 1.
            updateRegistration(1, flag);

            // A null field or a null value unboxes to false, which hides the report panel.
            boolean accidentFlag = ViewDataBinding.safeUnbox(flag != null ? (Boolean) flag.get() : null);

            if (bindingFlag1 != 0)
                dirtyFlags |= (accidentFlag ? 0x100L : 0x80L);

            if (!accidentFlag)
                reportVisibility = View.GONE;
        }

        long bindingFlag2 = 0x60L & dirtyFlags; // presenter

        // Runs only for service or full-rebind changes; an accident-flag change alone leaves the
        // attached listeners as they are.
        if ((dirtyFlags & 0x50L) != 0) {
            // service
            this.button.setOnClickListener(handler);
            this.imageButton.setOnClickListener(handler);
        }
        // The same presenter goes to all three panels through their differently named setters.
        if (bindingFlag2 != 0) {
            // presenter
            this.firstPanel.setChoices(presenter);
            this.secondPanel.setViewModel(presenter);
            this.thirdPanel.setModel(presenter);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // service
            this.secondPanel.getRoot().setVisibility(reportVisibility);
        }
        // Runs after the variables are pushed, so each panel binds with the presenter just set.
        this.firstPanel.executeBindingsInternal();
        this.secondPanel.executeBindingsInternal();
        this.thirdPanel.executeBindingsInternal();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        // local field 0: accident report, 1: accident flag, 2: accident confirm, 3: ask block;
        // field id 0 stands for all properties
        switch (localFieldId) {

            // Bit 0x1 is in no mask of executeBindings, so this change only triggers a rebind that
            // reruns the panels.
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1: return onChangeAccidentFlag(fieldId);
            case 2: return onChangeAccidentConfirm(fieldId);
            case 3: return onChangeAskBlock(fieldId);
            default: return false;
        }
    }

    @Override
    public final boolean hasPendingBindings() {

        // Checks this binding's own bits first, then each panel, so a pending change anywhere in
        // the tree returns true.
        synchronized (this) {

            if ((this.mDirtyFlags != 0))
                return true;
        }

        if ((this.firstPanel.hasPendingBindings()))
            return true;

        if ((this.secondPanel.hasPendingBindings()))
            return true;

        if ((this.thirdPanel.hasPendingBindings()))
            return true;
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x40 lies in every mask, so this one bit stands for all.
            this.mDirtyFlags = 0x40L;
        }
        this.firstPanel.invalidateAll();
        this.secondPanel.invalidateAll();
        this.thirdPanel.invalidateAll();

        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {

        // Ids 2 and 27 are the only variables here; any other id returns false.
        boolean result = true;
        switch (variableId) {

            case 2:
                setService((ServiceElectricActivity) value);

                break;
            case 27:
                setPresenter((RadioGroupListener) value);

                break;
            default:
                result = false;
                break;
        }
        return result;
    }

    @Override
    public final void setService(ServiceElectricActivity value) {

        // The field is stored before bit 0x10 is set, so the bind that requestRebind schedules
        // reads the new service.
        this.service = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setPresenter(RadioGroupListener value) {

        this.presenter = value;
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    /**
     * Only fieldId 0 marks bit 0x2; any other fieldId returns false, so no rebind follows.
     */
    public final boolean onChangeAccidentFlag(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAccidentConfirm(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeAskBlock(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    /**
     * Forwards clicks to the bound activity; executeBindings attaches it only after assigning a
     * non-null activity.
     */
    public static final class AskAccidentClickListener implements View.OnClickListener {

        public ServiceElectricActivity activity;

        @Override
        public final void onClick(View view) {
            this.activity.onClick(view);
        }
    }
}
