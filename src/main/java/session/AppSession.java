package session;

import androidx.databinding.ObservableField;

import com.tms.tada.service.object.TmsPrice;

import geo.NamedLocation;

import invoice.PaymentViewModel;

import offer.ComboDetail;

import order.OrderStatusStore;

import payment.PaymentInfo;

import paymethod.CellModel;

import service.ServiceInfo;

import state.IdleState;
import state.SelectedState;
import state.ServiceSelection;

import vehicle.CarPlate;

/**
 * The signed-in user's session: the token the API calls send, the profile fields loaded from
 * User/Info, the service request being put together (service form, vehicle, coupon, place,
 * payment, receipt), its price estimate and the current case.
 */
public final class AppSession {
    private static AppSession instance;

    public String userId;
    public String token;
    public String userName;
    public String phone;
    public String email;
    public String photoUrl;
    private TmsPrice price;

    /** The answers of the chosen service form; null until a form is finished. */
    private ServiceSelection service;
    /** Whether the service form was finished with everything it asks for. */
    private boolean completed;
    /** Whether a service form has been filled since the last clear(). */
    private boolean serviceFlag;
    private CarPlate vehicle;
    /** Set once the user has confirmed the reminder shown after an upload. */
    public boolean reminder;
    /** The case the user follows; the same value that OrderStatusStore publishes. */
    public final ObservableField<ServiceInfo> serviceInfo = OrderStatusStore.getInstance().orderStatus;
    public final ObservableField<ComboDetail> selectedCoupon = new ObservableField<>();
    public final ObservableField<CellModel> selectedCard = new ObservableField<>();
    public final ObservableField<PaymentViewModel> paymentView = new ObservableField<>();
    /** Where the help is needed. */
    public final ObservableField<NamedLocation> origin = new ObservableField<>();
    /** Where the vehicle goes, for services that move it. */
    public final ObservableField<NamedLocation> destination = new ObservableField<>();
    public final ObservableField<Boolean> needDestination = new ObservableField<>(true);
    /** Route length from origin to destination, in kilometres. */
    public final ObservableField<Double> distance = new ObservableField<>();
    /** Where the vehicle stands (the place-type screen's choice); the estimate sends it as is. */
    public final ObservableField<Object> placeType = new ObservableField<>();
    public final ObservableField<String> note = new ObservableField<>();
    public final ObservableField<String> remark = new ObservableField<>();
    public final ObservableField<Boolean> taxiGoOption = new ObservableField<>(false);
    /** Whether a place search is running. */
    public final ObservableField<Boolean> loadingState = new ObservableField<>(false);

    public static AppSession getInstance() {
        if (instance == null) {
            instance = new AppSession();
        }
        return instance;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.userName = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setPicture(String url) {
        this.photoUrl = url;
    }

    public TmsPrice getTmsPrice() {
        return price;
    }

    public void setPrice(TmsPrice price) {
        this.price = price;
    }

    public ServiceSelection getService() {
        return service;
    }

    /** Only towing, and a drag-out that tows the vehicle on, need a destination on the map. */
    public void setService(ServiceSelection service) {
        this.service = service;
        needDestination.set(service instanceof IdleState
                || service instanceof SelectedState && Boolean.TRUE.equals(((SelectedState) service).enabled));
    }

    /** The towing and drag-out forms store their answers under this name. */
    public void setState(ServiceSelection state) {
        setService(state);
    }

    public ServiceSelection getState() {
        return service;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(Boolean completed) {
        this.completed = completed != null && completed;
    }

    public boolean getServiceFlag() {
        return serviceFlag;
    }

    public void setServiceFlag(boolean serviceFlag) {
        this.serviceFlag = serviceFlag;
    }

    /** Marks the current service form as filled in. */
    public void save() {
        this.serviceFlag = true;
    }

    /** Drops the service request being put together. */
    public void clear() {
        service = null;
        completed = false;
        serviceFlag = false;
        vehicle = null;
        selectedCoupon.set(null);
        origin.set(null);
        destination.set(null);
        needDestination.set(true);
        distance.set(null);
        placeType.set(null);
        note.set(null);
        remark.set(null);
        price = null;
    }

    /** Ends the current case and drops the request it was booked from. */
    public void reset() {
        clear();
        serviceInfo.set(new ServiceInfo());
    }

    public CarPlate getVehicle() {
        return vehicle;
    }

    public void setVehicle(CarPlate vehicle) {
        this.vehicle = vehicle;
    }

    public ServiceInfo getServiceInfo() {
        return serviceInfo.get();
    }

    public NamedLocation getOrigin() {
        return origin.get();
    }

    public NamedLocation getDestination() {
        return destination.get();
    }

    public CellModel getPayment() {
        return selectedCard.get();
    }

    public Object getPlaceType() {
        return placeType.get();
    }

    public void setPlaceType(Object placeType) {
        this.placeType.set(placeType);
    }

    /** The chosen payment method's icon and name; null while none is chosen. */
    public PaymentInfo getPaymentInfo() {
        CellModel cell = selectedCard.get();
        return cell == null ? null : new PaymentInfo(cell.iconRes, cell.getName());
    }
}
