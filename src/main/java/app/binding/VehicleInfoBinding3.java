/*
 * Binds a vehicle-information form: a submit button, the outer layout, several edit fields and an
 * included item_type_selected row. A ScooterFragment data variable handles clicks on the submit
 * button and on the layout through a shared ClickHandler. A ViewClickHandler and a message string
 * are passed to the included row as its presenter and title. Each setter marks a separate bit, so
 * executeBindings updates only the click wiring, the presenter or the title as needed, then runs
 * the included row.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.location.ViewClickHandler;
import app.vehicle2.ScooterFragment;
import com.tms.tada.R;

public final class VehicleInfoBinding3 extends InquiryBinding {

    /**
     * Thirteen slots match the view array; the root in slot 0 holds the included row in slot 3.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(13);

    /**
     * Views in slots 4 to 12 have no expressions but still get fixed slots.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    /**
     * Kept in this class rather than the superclass. It is assigned in the constructor before
     * invalidateAll, which calls its invalidateAll and would fail on null.
     */
    public final ItemDetailBinding itemTypeSelected;
    public ClickHandler clickHandler;

    /**
     * 0x1 marks a new inquiryViewModel, 0x2 a new message, 0x4 new inquiryData and 0x8 a full
     * invalidate.
     */
    public long dirtyFlags = -1;

    static {
        INCLUDES.setIncludes(
            0, new String[]{"item_type_selected"}, new int[]{3},
            new int[]{R.layout.item_type_selected});
        VIEW_IDS.put(R.id.tv_plate_number, 4);
        VIEW_IDS.put(R.id.edt_plate_number, 5);
        VIEW_IDS.put(R.id.text_brand_model_title, 6);
        VIEW_IDS.put(R.id.text_brand_model, 7);
        VIEW_IDS.put(R.id.image_brand_model_arrow, 8);
        VIEW_IDS.put(R.id.tv_displacement, 9);
        VIEW_IDS.put(R.id.edt_displacement, 10);
        VIEW_IDS.put(R.id.tv_color, 11);
        VIEW_IDS.put(R.id.edt_color, 12);
    }

    public VehicleInfoBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }

    private VehicleInfoBinding3(DataBindingComponent bindingComponent, View root, Object[] os) {
        super(bindingComponent, root
            , (Button) os[2], (EditText) os[12], (EditText) os[10], (EditText) os[5], (ConstraintLayout) os[1], (TextView) os[7]
        );
        this.submitButton.setTag(null);
        this.rootLayout.setTag(null);
        itemTypeSelected = (ItemDetailBinding) os[3];
        if (itemTypeSelected != null) {
            itemTypeSelected.mContainingBinding = this;
        }
        ((LinearLayout) os[0]).setTag(null);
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
        ViewClickHandler viewModel = inquiryViewModel;
        String message = this.message;
        ScooterFragment data = inquiryData;
        ClickHandler clickHandler = null;
        // 0xc combines 0x8 and 0x4. With no data, clickHandler stays null and both views get a
        // null listener.
        if ((dirtyFlags & 0xcL) != 0) {
            if (data != null) {
                clickHandler = this.clickHandler;
                if (clickHandler == null) {
                    clickHandler = new ClickHandler();
                    this.clickHandler = clickHandler;
                }
                clickHandler.listener = data;
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.submitButton.setOnClickListener(clickHandler);
            this.rootLayout.setOnClickListener(clickHandler);
        }
        // 9 combines 0x8 and 0x1, so the presenter is passed on only after a full invalidate or a
        // new inquiryViewModel.
        if ((dirtyFlags & 9L) != 0) {
            this.itemTypeSelected.setPresenter(viewModel);
        }
        // 0xa combines 0x8 and 0x2. Example: setMessage alone leaves 0x2, which misses masks 0xc
        // and 9; since 0x2 & 0xa is nonzero, only the title is passed on.
        if ((dirtyFlags & 0xaL) != 0) {
            this.itemTypeSelected.setTitle(message);
        }
        // Runs on every pass, so the presenter and title passed above take effect at once.
        this.itemTypeSelected.executePendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is bit 0x8, which lies in all three masks, so every view is rebound.
            dirtyFlags = 8;
        }
        itemTypeSelected.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (itemTypeSelected.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    /**
     * Variable id 10 goes to setInquiryViewModel, 31 to setMessage and 2 to setInquiryData; any
     * other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            setInquiryViewModel((ViewClickHandler) variable);
        }
        else if (31 == variableId) {
            setMessage((String) variable);
        }
        else if (2 == variableId) {
            setInquiryData((ScooterFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setInquiryViewModel(ViewClickHandler InquiryViewModel) {
        this.inquiryViewModel = InquiryViewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        requestRebind();
    }

    @Override
    public void setMessage(String Message) {
        this.message = Message;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public void setInquiryData(ScooterFragment InquiryData) {
        this.inquiryData = InquiryData;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    /**
     * Nothing is observed, so no field change is ever reported.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Shared by the submit button and the outer layout. It forwards each click, with its view, to
     * the ScooterFragment last stored by executeBindings.
     */
    public static final class ClickHandler implements View.OnClickListener {
        public ScooterFragment listener;

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
