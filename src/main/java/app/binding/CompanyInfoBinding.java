/*
 * Binds a company-info form: three text fields and a checked state come from a CompanyInfo model,
 * and a presenter receives clicks on the submit and clear buttons. It also owns an included layout
 * held in toolbar, whose invalidation, pending state and pending bindings are folded into this
 * binding's own. Each setter records a bit in dirtyFlags and requests a rebind. executeBindings
 * snapshots and clears the bits under the lock, rebinds listeners and texts separately by mask,
 * and always flushes the included binding last.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import invoice.CompanyInfo;
import com.tms.tada.R;

public final class CompanyInfoBinding extends ButtonsFormBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Declares one include for the view at slot 0, placed in slot 6 of the 15-slot bindings
        // array with the item_preset layout; the constructor casts that slot to SwitchBinding.
        includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        includedLayouts.setIncludes(
                0,
                new String[]{"item_preset"},
                new int[]{6},
                new int[]{R.layout.item_preset}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
        sViewsWithIds.put(R.id.text_title, 8);
        sViewsWithIds.put(R.id.layout_company_title, 9);
        sViewsWithIds.put(R.id.text_company_name, 10);
        sViewsWithIds.put(R.id.layout_tax, 11);
        sViewsWithIds.put(R.id.text_tax, 12);
        sViewsWithIds.put(R.id.layout_email, 13);
        sViewsWithIds.put(R.id.text_email, 14);
    }

    public ClickListener cachedClickListener;
    // 0x1: included toolbar changed, 0x2: presenter changed, 0x4: form model changed, 0x8: full rebind
    public long dirtyFlags;

    public CompanyInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts,
                sViewsWithIds));
    }

    private CompanyInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (Button) bindings[5],
                (EditText) bindings[2],
                (EditText) bindings[3],
                (EditText) bindings[4],
                (ImageButton) bindings[1],
                (SwitchBinding) bindings[6]);
        this.dirtyFlags = -1L;
        this.submitButton.setTag(null);
        this.firstField.setTag(null);
        this.secondField.setTag(null);
        this.thirdField.setTag(null);
        this.clearButton.setTag(null);
        // Registers toolbar as contained in this binding before invalidateAll below, which then
        // invalidates the included layout as well.
        setContainedBinding(this.toolbar);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Marks every binding, including the included toolbar, as dirty and schedules a rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both masks used by executeBindings, 0xa and 0xc, so one full-rebind
            // bit refreshes both the listeners and the form fields.
            dirtyFlags = 0x8L;
        }
        // The included layout keeps its own dirty state, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout also counts, even when this binding's own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Local field 0 is the included preset layout.
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((SwitchBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 selects the presenter and id 13 the form model; other ids return false and
        // change nothing.
        if (9 == variableId) {
            setPresenter((app.location.ClickListener) variable);
        } else if (13 == variableId) {
            setFormModel((CompanyInfo) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only a whole-object change of the included layout marks bit 0x1 and reports the change as
     * handled; any other field id returns false.
     */
    private boolean onChangeToolbar(SwitchBinding toolbar, int fieldId) {
        switch (fieldId) {
            // field id 0 means every property changed
            case 0:
                {
                    synchronized (this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public final void setPresenter(app.location.ClickListener Presenter) {
        this.presenter = Presenter;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public final void setFormModel(CompanyInfo FormModel) {
        this.formModel = FormModel;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults stay false and null when the form model is null, so a missing model
        // clears the three fields and unchecks the included layout.
        boolean toolbarShowSearch = false;
        String formModelSecondField = null;
        String formModelThirdField = null;
        CompanyInfo formModel = this.formModel;
        String formModelFirstField = null;
        app.location.ClickListener presenterClickListener = presenter;
        ClickListener androidDatabindingAndroidViewViewOnClickListener = null;

        // Mask 0xa is presenter-changed (0x2) or full rebind (0x8). Example: setFormModel alone
        // gives 0x4, and 0x4 & 0xa = 0, so the button listeners are left untouched.
        if ((dirtyFlags & 0xaL) != 0) {

            // A null presenter leaves the listener local null, which removes click handling from
            // both buttons below.
            if (presenterClickListener != null) {
                // reuse one listener that forwards to the presenter
                if (cachedClickListener == null) {
                    cachedClickListener = new ClickListener();
                }
                cachedClickListener.handler = presenterClickListener;
                androidDatabindingAndroidViewViewOnClickListener = cachedClickListener;
            }
        }

        if ((dirtyFlags & 0xcL) != 0) {


            if (formModel != null) {
                // checked feeds the included layout's setChecked call, while name, address and
                // taxId go to the first, second and third fields in that order.
                toolbarShowSearch = formModel.checked;
                formModelThirdField = formModel.taxId;
                formModelSecondField = formModel.address;
                formModelFirstField = formModel.name;
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both buttons share one wrapper, so the presenter can tell them apart only by the
            // View passed to onClick.
            this.submitButton.setOnClickListener(androidDatabindingAndroidViewViewOnClickListener);
            this.clearButton.setOnClickListener(androidDatabindingAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstField, formModelFirstField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondField, formModelSecondField);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdField, formModelThirdField);
            this.toolbar.setChecked(toolbarShowSearch);
        }
        // Runs on every pass whatever the mask, so pending changes inside the included layout are
        // applied together with this binding's own.
        this.toolbar.executePendingBindings();
    }

    /**
     * Wraps the presenter so the buttons' listener object is created only once; its handler field
     * is repointed each time the presenter is rebound.
     */
    public static final class ClickListener
            implements View.OnClickListener {
        public app.location.ClickListener handler;

        @Override
        public final void onClick(android.view.View arg0) {
            this.handler.onClick(arg0);
        }
    }

}
