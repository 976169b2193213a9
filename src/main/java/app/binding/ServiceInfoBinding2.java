/*
 * Fills an accident-report screen from an AccidentReport and attaches one ClickListener to the
 * back button and three layout sections. setOnClickHandler and setBrandItem store their input, OR
 * in a dirty bit and request a rebind. executeBindings then touches the listeners only when the
 * presenter or full-rebind bit is set. It writes the fifteen text views only when the report or
 * full-rebind bit is set. Report, car and party data are read null-safely, and both damage counts
 * are formatted from a string resource.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.ArrayList;

import app.location.ClickListener;
import app.order2.AccidentReport;

public final class ServiceInfoBinding2 extends CarDetailBinding {
    
    /**
     * Maps ten extra layout ids to slots 20 to 29 so mapBindings resolves them; none of these are
     * passed to the superclass.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Lazily created on the first non-null presenter and reused afterwards; only its handler is
     * replaced.
     */
    public ClickHandler clickHandler;
    /**
     * Guarded by synchronized(this); invalidateAll sets it to 4, and the setters OR in 1 or 2.
     */
    public long dirtyFlags;
    
    public ServiceInfoBinding2(final DataBindingComponent bindingComponent, final View view) {
        // Thirty slots are resolved: slot 0 is the root, slots 1 to 19 go to the superclass in its
        // constructor's order, and slots 20 to 29 come from viewIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, ServiceInfoBinding2.viewIds));
    }

    private ServiceInfoBinding2(final DataBindingComponent bindingComponent, final View view, final Object[] bindings) {
        super(bindingComponent, view, (ImageButton) bindings[1], (ConstraintLayout) bindings[11], (ConstraintLayout) bindings[19], (ConstraintLayout) bindings[17], (TextView) bindings[5], (TextView) bindings[3], (TextView) bindings[14], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[16], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[15], (TextView) bindings[7], (TextView) bindings[2], (TextView) bindings[13], (TextView) bindings[18], (TextView) bindings[9], (TextView) bindings[8]);
        // All bits start set until invalidateAll replaces them with the full-rebind bit and
        // requests the first pass.
        this.dirtyFlags = -1L;
        this.backButton.setTag(null);
        this.carLayoutView.setTag(null);
        this.headLayoutView.setTag(null);
        this.bottomLayoutView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.typeTitleView.setTag(null);
        this.displacementView.setTag(null);
        this.displacementTitleView.setTag(null);
        this.typeView.setTag(null);
        this.modelView.setTag(null);
        this.titleView.setTag(null);
        this.modelTitleView.setTag(null);
        this.priceView.setTag(null);
        this.priceTitleView.setTag(null);
        this.fuelTitleView.setTag(null);
        this.fuelView.setTag(null);
        this.colorView.setTag(null);
        this.brandTitleView.setTag(null);
        this.colorTitleView.setTag(null);
        this.brandView.setTag(null);
        view.setTag(com.tms.tada.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    static {
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.title_bar, 20);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.text_service_info_title, 21);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.scroll_view, 22);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.text_first_car_title, 23);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.image_arrow_1, 24);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.text_second_car_title, 25);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.image_arrow_2, 26);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.image_photo, 27);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.text_photo, 28);
        ServiceInfoBinding2.viewIds.put(com.tms.tada.R.id.image_arrow, 29);
    }
    
    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Taking and zeroing the bits under the lock means a setter that runs during the pass
        // leaves a new bit for the next rebind.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ClickListener presenter = this.presenter;
        final AccidentReport accidentReport = this.dataBrandItem;
        // Declared outside the report branch and keeps its null start value when ourParty is null,
        // whereas theirDamages is assigned on both paths.
        ArrayList<Integer> ourDamages = null;
        String carPlateNo = null;
        // bit 0: presenter changed, bit 1: report changed, bit 2: full rebind
        final long presenterDirty = 0x5L & dirtyFlags;
        ClickHandler clickHandler;
        // A null presenter leaves clickHandler null, so all four click listeners are cleared
        // below.
        if (presenterDirty != 0x0L && presenter != null) {
            clickHandler = this.clickHandler;
            if (clickHandler == null) {
                clickHandler = new ClickHandler();
                this.clickHandler = clickHandler;
            }
            clickHandler.handler = presenter;
        }
        else {
            clickHandler = null;
        }
        // Nonzero when the report changed (2) or a full rebind (4) was requested; a presenter-only
        // change (1) gives 0 and leaves all text alone.
        final long reportDirty = dirtyFlags & 0x6L;
        String carModel;
        String theirBodyInjury;
        String theirDriverName;
        String theirPlateNo;
        String theirDamageCount;
        String ourDamageCount;
        String theirCarModel;
        String ourBodyInjury;
        String ourPlateNo;
        String accidentPlace;
        String reporter;
        String ourCarModel;
        String accidentDetail;
        String ourDriverName;
        if (reportDirty != 0x0L) {
            AccidentReport.CarInfo carInfo;
            AccidentReport.TheirPartyInfo theirParty;
            AccidentReport.OurPartyInfo ourParty;
            // A null report, car or party leaves the dependent strings null, and the matching
            // views are then given null text.
            if (accidentReport != null) {
                accidentPlace = accidentReport.getAccidentLocation();
                carInfo = accidentReport.getCar();
                reporter = accidentReport.getClientName();
                accidentDetail = accidentReport.getAccidentDesc();
                theirParty = accidentReport.getTheirParty();
                ourParty = accidentReport.getOurParty();
            }
            else {
                accidentPlace = null;
                carInfo = null;
                reporter = null;
                accidentDetail = null;
                ourParty = null;
                theirParty = null;
            }
            // carPlateNo holds the car's brand name, and carModel holds its model name.
            if (carInfo != null) {
                carModel = carInfo.getModelName();
                carPlateNo = carInfo.getBrandName();
            }
            else {
                carPlateNo = null;
                carModel = null;
            }
            ArrayList<Integer> theirDamages;
            // theirCarModel is filled from the other party's driver phone; ourCarModel below
            // follows the same pattern.
            if (theirParty != null) {
                theirBodyInjury = theirParty.getHurt();
                theirCarModel = theirParty.getDriverPhone();
                theirDriverName = theirParty.getDriverName();
                theirDamages = theirParty.getAccidentCars();
                theirPlateNo = theirParty.getPlateNum();
            }
            else {
                theirPlateNo = null;
                theirBodyInjury = null;
                theirCarModel = null;
                theirDriverName = null;
                theirDamages = null;
            }
            if (ourParty != null) {
                ourCarModel = ourParty.getDriverPhone();
                ourBodyInjury = ourParty.getHurt();
                ourPlateNo = ourParty.getPlateNum();
                ourDamages = ourParty.getAccidentCars();
                ourDriverName = ourParty.getDriverName();
            }
            else {
                ourCarModel = null;
                ourBodyInjury = null;
                ourPlateNo = null;
                ourDriverName = null;
            }
            final int theirCount = theirDamages != null ? theirDamages.size() : 0;
            int ourCount;
            if (ourDamages != null) {
                ourCount = ourDamages.size();
            }
            else {
                ourCount = 0;
            }
            // Both counts use the vehicle_damage_count format with the count as its argument. For
            // example, two entries in the other party's list format with 2, and a null list
            // formats with 0.
            theirDamageCount = this.brandTitleView.getResources().getString(com.tms.tada.R.string.vehicle_damage_count, Integer.valueOf(theirCount));
            ourDamageCount = this.typeView.getResources().getString(com.tms.tada.R.string.vehicle_damage_count, Integer.valueOf(ourCount));
        }
        else {
            // These defaults never reach a view, because text is only written when reportDirty is
            // nonzero.
            ourPlateNo = null;
            ourDamageCount = null;
            ourBodyInjury = null;
            ourDriverName = null;
            accidentDetail = null;
            theirPlateNo = null;
            carModel = null;
            theirBodyInjury = null;
            ourCarModel = null;
            theirDriverName = null;
            theirCarModel = null;
            theirDamageCount = null;
            reporter = null;
            accidentPlace = null;
        }
        if (presenterDirty != 0x0L) {
            // All four targets share one handler, which passes the tapped view through to the
            // presenter.
            this.backButton.setOnClickListener(clickHandler);
            this.carLayoutView.setOnClickListener(clickHandler);
            this.headLayoutView.setOnClickListener(clickHandler);
            this.bottomLayoutView.setOnClickListener(clickHandler);
        }
        if (reportDirty != 0x0L) {
            // Each view gets the value named here regardless of its own name. typeTitleView gets
            // the car brand. The displacement views get our and their plate numbers. The price
            // views get our and their driver names.
            TextViewBindingAdapter.setText(this.typeTitleView, carPlateNo);
            TextViewBindingAdapter.setText(this.displacementView, ourPlateNo);
            TextViewBindingAdapter.setText(this.displacementTitleView, theirPlateNo);
            TextViewBindingAdapter.setText(this.typeView, ourDamageCount);
            TextViewBindingAdapter.setText(this.modelView, ourBodyInjury);
            TextViewBindingAdapter.setText(this.titleView, theirBodyInjury);
            TextViewBindingAdapter.setText(this.modelTitleView, carModel);
            TextViewBindingAdapter.setText(this.priceView, ourDriverName);
            TextViewBindingAdapter.setText(this.priceTitleView, theirDriverName);
            // fuelTitleView shows the accident description, and colorTitleView below shows the
            // client name from the report.
            TextViewBindingAdapter.setText(this.fuelTitleView, accidentDetail);
            TextViewBindingAdapter.setText(this.fuelView, ourCarModel);
            TextViewBindingAdapter.setText(this.colorView, theirCarModel);
            // brandTitleView shows the other party's formatted damage count, using the same
            // resources it was formatted with.
            TextViewBindingAdapter.setText(this.brandTitleView, theirDamageCount);
            TextViewBindingAdapter.setText(this.colorTitleView, reporter);
            TextViewBindingAdapter.setText(this.brandView, accidentPlace);
        }
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only the full-rebind bit, which both the 0x5 presenter mask and the 0x6 report
            // mask include, so the next pass redoes everything.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        // Always false, so no observed-field change triggers a rebind through this binding.
        return false;
    }

    @Override
    public final boolean setVariable(final int n, final Object o) {
        // Variable id 9 is the click handler and 15 is the accident report; any other id returns
        // false.
        if (9 == n) {
            this.setOnClickHandler((ClickListener) o);
        }
        else {
            if (15 != n) {
                return false;
            }
            this.setBrandItem((AccidentReport) o);
        }
        return true;
    }
    
    @Override
    public final void setOnClickHandler(final ClickListener clickListener) {
        this.presenter = clickListener;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(9);
        this.requestRebind();
    }
    
    @Override
    public final void setBrandItem(final AccidentReport accidentReport) {
        this.dataBrandItem = accidentReport;
        synchronized (this) {
            // Bit 0x2 alone rewrites all fifteen text views but leaves the click listeners as they
            // are.
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(15);
        this.requestRebind();
    }
    
    /**
     * Bridges the ClickListener to View.OnClickListener; handler is always assigned a non-null
     * presenter before the instance is set on any view.
     */
    public static final class ClickHandler implements View.OnClickListener
    {
        public ClickListener handler;
        
        @Override
        public final void onClick(final View view) {
            this.handler.onClick(view);
        }
    }
}
