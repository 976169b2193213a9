/*
 * Binds a fuel-service screen made of six included item layouts plus pay and close buttons. The
 * host activity (variable id 2) supplies observable fields whose values decide whether three
 * included layouts are visible, and it receives pay and close clicks through one reused wrapper. A
 * RadioGroupListener (id 27) is handed to five of the included bindings. Observable changes arrive
 * through onFieldChange and setters; both, like invalidateAll, set bits in dirtyFlags.
 * executeBindings reads and clears those bits, updates only the affected views, then runs every
 * included binding; invalidateAll and hasPendingBindings also reach into those bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import app.location.RadioGroupListener;
import com.tms.tada.R;
import com.tms.tada.homepage.main_service.ServiceGasolineActivity;

public final class ServiceGasolineBinding2 extends ServiceGasolineBinding {

    /**
     * Holds the included-layout table, which the static block at the end of the class fills. 14 is
     * the number of view slots.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(14);
    /**
     * Assigned in the static block below. That block runs at class initialisation, before any
     * constructor passes VIEWS to mapBindings.
     */
    public static final SparseIntArray VIEWS;
    public GasolineClickListener clickListener;
    /**
     * Bit meanings: 1 fuelType, 8 taxOption, 32 truckOption, 512 activity, 1024 item handler, 2048
     * full rebind. Bits 2, 4, 16, 64, 128 and 256 come from onFieldChange slots 1, 2, 4, 6, 7 and
     * 8. The value is -1 until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1;

    public ServiceGasolineBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, INCLUDES, VIEWS));
    }

    private ServiceGasolineBinding2(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // Slots 4 to 9 hold the included bindings that mapBindings creates from INCLUDES. Slot 1
        // is the close ImageButton and slot 3 the pay Button.
        super(bindingComponent, view, (Button) objArr[3], (ImageButton) objArr[1], (RadioBinding) objArr[9], (RadioGroupBinding3) objArr[7], (RadioGroupBinding4) objArr[4], (InputFieldBinding) objArr[8], (RadioGroupBinding8) objArr[5], (RadioChoiceBinding) objArr[6]);
        ScrollView scrollView = (ScrollView) objArr[13];
        TextView textView = (TextView) objArr[12];
        TextView textView2 = (TextView) objArr[11];
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[10];
        this.payButton.setTag((Object) null);
        this.closeButton.setTag((Object) null);
        // the included item bindings report to this binding
        if (this.priceView != null) {
            this.priceView.mContainingBinding = this;
        }
        if (this.fuelView != null) {
            this.fuelView.mContainingBinding = this;
        }
        if (this.stationView != null) {
            this.stationView.mContainingBinding = this;
        }
        if (this.timeView != null) {
            this.timeView.mContainingBinding = this;
        }
        if (this.infoView != null) {
            this.infoView.mContainingBinding = this;
        }
        if (this.bannerView != null) {
            this.bannerView.mContainingBinding = this;
        }
        ((ConstraintLayout) objArr[0]).setTag((Object) null);
        ((LinearLayout) objArr[2]).setTag((Object) null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    /**
     * Like the other onChange helpers, this counts only a notification with field id 0 and marks
     * one dirty bit. Returning true lets the caller schedule the rebind.
     */
    public final boolean onChangeTruckConfirm(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeTaxConfirm(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        return true;
    }

    public final boolean onChangeTruckPressureRelief(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        return true;
    }

    public final boolean onChangeAskType(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    public final boolean onChangeGasolineTaxConfirm(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        return true;
    }

    public final boolean onChangeTax(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 64;
        }
        return true;
    }

    public final boolean onChangeBlock(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        return true;
    }

    public final boolean onChangeGasolineType(int i) {
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 16;
        }
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in any included binding also counts, so the screen is not treated as
        // settled while an item still needs binding.
        return this.stationView.hasPendingBindings() || this.infoView.hasPendingBindings() || this.bannerView.hasPendingBindings() || this.fuelView.hasPendingBindings() || this.timeView.hasPendingBindings() || this.priceView.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 2048 is part of every mask in executeBindings, so the next pass refreshes all
            // listeners, visibilities and handlers.
            this.dirtyFlags = 2048;
        }
        // The included bindings keep their own dirty state, so each one must be invalidated
        // separately.
        this.stationView.invalidateAll();
        this.infoView.invalidateAll();
        this.bannerView.invalidateAll();
        this.fuelView.invalidateAll();
        this.timeView.invalidateAll();
        this.priceView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int i, Object obj, int i2) {
        // The first argument is the slot given to updateRegistration: slot 0 is fuelType, 3 is
        // taxOption and 5 is truckOption. Field ids other than 0 are ignored.
        switch (i) {
            case 0:
                if (i2 == 0) {
                    synchronized (this) {
                        this.dirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                return onChangeTruckConfirm(i2);
            case 2:
                return onChangeAskType(i2);
            case 3:
                return onChangeTaxConfirm(i2);
            case 4:
                return onChangeGasolineType(i2);
            case 5:
                return onChangeGasolineTaxConfirm(i2);
            case 6:
                return onChangeTax(i2);
            case 7:
                return onChangeTruckPressureRelief(i2);
            case 8:
                return onChangeBlock(i2);
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int i, Object obj) {
        // Ids 2 and 27 match the ids that setActivity and setItemHandler pass to
        // notifyPropertyChanged. Any other id returns false.
        if (2 == i) {
            setActivity((ServiceGasolineActivity) obj);
        } else if (27 != i) {
            return false;
        } else {
            setItemHandler((RadioGroupListener) obj);
        }
        return true;
    }

    @Override
    public final void setActivity(ServiceGasolineActivity serviceGasolineActivity) {
        this.hostActivity = serviceGasolineActivity;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public final void setItemHandler(RadioGroupListener radioGroupListener) {
        this.itemHandler = radioGroupListener;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(27);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long j;
        boolean z;
        int i;
        int i2;
        int i3;
        GasolineClickListener gasolineClickListener;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ServiceGasolineActivity serviceGasolineActivity = this.hostActivity;
        RadioGroupListener radioGroupListener = this.itemHandler;
        String str = null;
        // 2601 is 2048|512|32|8|1. All activity-derived work is skipped unless there is a full
        // rebind, a new activity, or a change in one of the three observed fields.
        if ((2601 & j) != 0) {
            // 2561 is 2048|512|1. Example: a fuelType change sets only bit 1, so this block and
            // the infoView visibility below run, while the tax and truck blocks are skipped.
            long j2 = j & 2561;
            if (j2 != 0) {
                ObservableField observableField = serviceGasolineActivity != null ? serviceGasolineActivity.fuelType : null;
                // Re-registering slot 0 moves the change listener to the current activity's field;
                // passing null drops the old registration.
                updateRegistration(0, observableField);
                if (observableField != null) {
                    str = (String) observableField.get();
                }
                // infoView is shown only when diesel is selected
                z = str != null ? str.equalsIgnoreCase(this.getRoot().getResources().getString(R.string.gasoline_diesel)) : false;
                if (j2 != 0) {
                    j |= z ? 32768 : 16384;
                }
                // 0 and 8 are View.VISIBLE and View.GONE.
                i = z ? 0 : 8;
            } else {
                i = 0;
            }
            // 2560 is 2048|512, so the click wrapper changes only on a full rebind or a new
            // activity.
            if ((j & 2560) != 0 && serviceGasolineActivity != null) {
                GasolineClickListener gasolineClickListener2 = this.clickListener;
                if (gasolineClickListener2 == null) {
                    gasolineClickListener2 = new GasolineClickListener();
                    this.clickListener = gasolineClickListener2;
                }
                gasolineClickListener2.activity = serviceGasolineActivity;
                gasolineClickListener = gasolineClickListener2;
            } else {
                gasolineClickListener = null;
            }
            // 2568 is 2048|512|8. Example: setting taxOption to true fires onFieldChange(3, …, 0),
            // which sets bit 8. This block then reads true and timeView becomes visible, while the
            // fuelType and truckOption blocks are skipped.
            long j3 = j & 2568;
            if (j3 != 0) {
                ObservableField observableField2 = serviceGasolineActivity != null ? serviceGasolineActivity.taxOption : null;
                updateRegistration(3, observableField2);
                // safeUnbox turns a null Boolean, including the case of no activity, into false,
                // which hides the view.
                z = ViewDataBinding.safeUnbox(observableField2 != null ? (Boolean) observableField2.get() : null);
                if (j3 != 0) {
                    j |= z ? 8192 : 4096;
                }
                i2 = z ? 0 : 8;
            } else {
                i2 = 0;
            }
            // 2592 is 2048|512|32, covering truckOption in slot 5, which drives bannerView's
            // visibility.
            long j5 = j & 2592;
            if (j5 != 0) {
                ObservableField observableField3 = serviceGasolineActivity != null ? serviceGasolineActivity.truckOption : null;
                updateRegistration(5, observableField3);
                z = ViewDataBinding.safeUnbox(observableField3 != null ? (Boolean) observableField3.get() : null);
                if (j5 != 0) {
                    j |= z ? 131072 : 65536;
                }
                i3 = z ? 0 : 8;
            } else {
                i3 = 0;
            }
        } else {
            gasolineClickListener = null;
            i = 0;
            i2 = 0;
            i3 = 0;
        }
        // 3072 is 2048|1024, so the handler is pushed on a full rebind or after setItemHandler.
        long j4 = j & 3072;
        // With no activity the wrapper is null here, so both buttons lose their listeners.
        if ((j & 2560) != 0) {
            this.payButton.setOnClickListener(gasolineClickListener);
            this.closeButton.setOnClickListener(gasolineClickListener);
        }
        if (j4 != 0) {
            // The same listener goes to five included bindings; timeView is not given one here.
            this.priceView.setModel(radioGroupListener);
            this.fuelView.setListener(radioGroupListener);
            this.stationView.setChoice(radioGroupListener);
            this.infoView.setRadioModel(radioGroupListener);
            this.bannerView.setChoice(radioGroupListener);
        }
        if ((j & 2568) != 0) {
            this.timeView.getRoot().setVisibility(i2);
        }
        if ((j & 2561) != 0) {
            this.infoView.getRoot().setVisibility(i);
        }
        if ((j & 2592) != 0) {
            this.bannerView.getRoot().setVisibility(i3);
        }
        // The included bindings run after this pass, so they see the handler and visibility just
        // set. Each one is run on every pass, whatever this binding's bits are.
        this.stationView.executeBindingsInternal();
        this.infoView.executeBindingsInternal();
        this.bannerView.executeBindingsInternal();
        this.fuelView.executeBindingsInternal();
        this.timeView.executeBindingsInternal();
        this.priceView.executeBindingsInternal();
    }

    static {
        // item layouts included into the container at index 2
        INCLUDES.setIncludes(2, new String[]{"item_ask_gasoline_type", "item_ask_truck_confirm", "item_ask_truck_pressure_relief", "item_ask_gasoline_tax_confirm", "item_ask_tax", "item_ask_block"}, new int[]{4, 5, 6, 7, 8, 9}, new int[]{R.layout.item_ask_gasoline_type, R.layout.item_ask_truck_confirm, R.layout.item_ask_truck_pressure_relief, R.layout.item_ask_gasoline_tax_confirm, R.layout.item_ask_tax, R.layout.item_ask_block});
        // Views found by id take slots 10 to 13, after the included bindings in slots 4 to 9.
        VIEWS = new SparseIntArray();
        VIEWS.put(R.id.title_bar, 10);
        VIEWS.put(R.id.text_service_title, 11);
        VIEWS.put(R.id.text_gasoline_title, 12);
        VIEWS.put(R.id.scroll_container, 13);
    }

    public static final class GasolineClickListener implements View.OnClickListener {
        public ServiceGasolineActivity activity;

        @Override
        public final void onClick(View view) {
            // Forwards pay and close clicks, with the clicked view, to the activity, which tells
            // the two buttons apart.
            this.activity.onClick(view);
        }
    }
}
