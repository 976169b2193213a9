/*
 * Binds a detail card from an AppSession model and a ClickListener. Payment, vehicle and origin
 * data fill two images and three texts, and three layouts share one click wrapper. setModel and
 * setListener each set their own bit in dirtyFlags and request a rebind. executeBindings snapshots
 * and clears the bits, reads the model only when the model or full-refresh bit is set, and rewires
 * clicks only when the listener or full-refresh bit is set. Missing parts of the model fall back
 * to null text and a resource id of 0.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.TextBindingAdapter;
import geo.NamedLocation;
import app.location.ClickListener;
import vehicle.CarPlate;
import payment.PaymentInfo;
import session.AppSession;
import app.vehicle.VehicleItemAdapter;

import com.tms.tada.R;

public final class PlaceDetailBinding2 extends ServiceInfoBinding {

    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // Only the place image is found by id, at slot 9; slots 0 to 8 are filled from the
        // layout's binding tags.
        VIEWS_WITH_IDS.put(R.id.image_place_detail, 9);
    }

    public OnClickListenerImpl clickListenerImpl;
    /**
     * Bit 1: model set; bit 2: listener set; bit 4: full refresh. The -1 start value is replaced
     * by invalidateAll in the constructor.
     */
    public long dirtyFlags = -1L;
    public final ImageView imageVehicle;
    public final TextView textVehicle;

    public PlaceDetailBinding2(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, null, VIEWS_WITH_IDS));
    }

    private PlaceDetailBinding2(DataBindingComponent bindingComponent, View view, Object[] objectArray) {
        // Slot 0 is the root ConstraintLayout. Slots 2 and 3 are the vehicle image and plate text
        // kept in this class, and the remaining slots go to the superclass.
        super(bindingComponent, view, (ImageView) objectArray[5], (LinearLayout) objectArray[7], (LinearLayout) objectArray[4], (LinearLayout) objectArray[1], (TextView) objectArray[8], (TextView) objectArray[6]);
        this.imageView.setTag(null);
        this.layoutA.setTag(null);
        this.layoutB.setTag(null);
        this.layoutC.setTag(null);
        ((ConstraintLayout) objectArray[0]).setTag(null);
        this.imageVehicle = (ImageView) objectArray[2];
        this.imageVehicle.setTag(null);
        this.textVehicle = (TextView) objectArray[3];
        this.textVehicle.setTag(null);
        this.titleView2.setTag(null);
        this.subtitleView.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root view.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int dataBindingId, Object boundObject) {
        // 32 selects the model and 9 the listener; unknown ids return false, so the caller learns
        // that the variable is not part of this layout.
        switch (dataBindingId) {
            case 32 :
                setModel((AppSession) boundObject);
                return true;
            case 9 :
                setListener((ClickListener) boundObject);
                return true;
            default :
                return false;
        }
    }

    @Override
    public boolean onFieldChange(int index, Object obj, int fieldId) {
        // No observables are registered, so field changes never mark this binding dirty.
        return false;
    }

    @Override
    public void setListener(ClickListener object) {
        this.mListener = object;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        requestRebind();
    }

    @Override
    public void setModel(AppSession object) {
        this.mInfoModel = object;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(32);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        int drawableBanking = 0;
        String currencySymbol = null;
        int valueAsInt = 0;
        CarPlate vehicle = null;
        String plate = null;
        Integer banking = null;
        String drivingArea = null;
        PaymentInfo paymentInfo = null;
        OnClickListenerImpl clickListenerAndListener = null;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppSession model = this.mInfoModel;
        ClickListener listener = this.mListener;
        // Mask 5 is the model bit or the full-refresh bit. Each lookup is guarded, so a null model
        // or a null part keeps the defaults. For example, a session with a vehicle but no payment
        // info yields its plate and image, while banking stays null and safeUnbox turns it into 0.
        if ((dirtyFlags & 5) != 0) {
            NamedLocation illusion = null;
            if (model != null) {
                paymentInfo = model.getPaymentInfo();
                vehicle = model.getVehicle();
                illusion = model.getOrigin();
            }
            if (paymentInfo != null) {
                banking = paymentInfo.banking;
                currencySymbol = paymentInfo.currencySymbol;
            }
            if (vehicle != null) {
                plate = vehicle.plate;
                valueAsInt = vehicle.image;
            }
            // The origin's name becomes the title text; with no origin it is null.
            drivingArea = illusion != null ? illusion.name : null;
            drawableBanking = ViewDataBinding.safeUnbox(banking);
        }
        // Mask 6 is the listener bit or the full-refresh bit. A null listener leaves the wrapper
        // null, so the three layouts lose their click listener below.
        if ((dirtyFlags & 6) != 0) {
            if (listener != null) {
                if (this.clickListenerImpl == null) {
                    clickListenerAndListener = new OnClickListenerImpl();
                    this.clickListenerImpl = clickListenerAndListener;
                } else {
                    clickListenerAndListener = this.clickListenerImpl;
                }
                // The single wrapper is kept and only its handler is replaced.
                clickListenerAndListener.handler = listener;
            }
        }
        if ((dirtyFlags & 5) != 0) {
            int drawableBankingId = VehicleItemAdapter.DEFAULT_MODE;
            // The unboxed banking value is used directly as a drawable resource id, and the
            // vehicle's image field is used the same way.
            this.imageView.setImageResource(drawableBanking);
            this.imageVehicle.setImageResource(valueAsInt);
            TextBindingAdapter.setText(this.textVehicle, plate);
            TextBindingAdapter.setText(this.titleView2, drivingArea);
            TextBindingAdapter.setText(this.subtitleView, currencySymbol);
        }
        if ((dirtyFlags & 6) != 0) {
            // All three layouts share one wrapper, and the handler receives whichever view was
            // clicked.
            this.layoutA.setOnClickListener(clickListenerAndListener);
            this.layoutB.setOnClickListener(clickListenerAndListener);
            this.layoutC.setOnClickListener(clickListenerAndListener);
        }
    }

    public static final class OnClickListenerImpl implements View.OnClickListener {
        public ClickListener handler;

        @Override
        public final void onClick(View view) {
            handler.onClick(view);
        }
    }
}
