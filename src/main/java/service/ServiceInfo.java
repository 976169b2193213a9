package service;

import com.tms.tada.service.object.TmsPrice;

import invoice.PaymentViewModel;

import java.io.Serializable;
import java.util.List;

import paymethod.CellModel;

/**
 * The user's current case: the status fields that User/Info, OrderStatus/Last and the data push
 * report, and the order's details as booked.
 */
public final class ServiceInfo implements Serializable {

    public String orderId;
    public String driverName;
    /** The driver's phone number. */
    public String phone;
    public String plateNum;
    public String estimatedTime;
    public String title;
    public String content;
    /** The case screen's two text lines under the title. */
    public String primaryText;
    public String secondaryText;
    /** 1..7 while a case runs (7 = closed); null when there is no case. */
    public Integer status;
    public DetailRecord detail;

    /** What was booked: vehicle, service, place, price items, payment and receipt. */
    public static final class DetailRecord implements Serializable {
        public final String tmsOrderId;
        public final Integer price;
        public final String brand;
        public final String model;
        public final String plate;
        public final Integer vehicleIcon;
        public final String serviceName;
        public final Integer serviceIcon;
        public final String locationType;
        public final String address;
        public final Double longitude;
        public final Double latitude;
        public final String destination;
        public final Boolean accident;
        public final Boolean insuranceDeclare;
        public final List<TmsPrice.FreeItem> freeItems;
        public final List<TmsPrice.ChargeItem> chargeItems;
        /** The payment and receipt of the case, changed on its final bill. */
        public CellModel cellModel;
        public PaymentViewModel paymentViewModel;
        public final String clientName;
        /** What the accident report form shows beside its fields; null unless the case carries them. */
        public String title;
        public String phone;
        public String workerPlace;
        public String deathOrInjureAt;
        /** Whether the case screen shows its first button, and whether that button is disabled. */
        public Boolean buttonVisible;
        public Boolean buttonDisabled;

        public DetailRecord(String tmsOrderId, Integer price, String brand, String model, String plate,
                            Integer vehicleIcon, String serviceName, Integer serviceIcon, String locationType,
                            String address, Double longitude, Double latitude, String destination,
                            Boolean accident, Boolean insuranceDeclare, List<TmsPrice.FreeItem> freeItems,
                            List<TmsPrice.ChargeItem> chargeItems, CellModel cellModel,
                            PaymentViewModel paymentViewModel, String clientName) {
            this.tmsOrderId = tmsOrderId;
            this.price = price;
            this.brand = brand;
            this.model = model;
            this.plate = plate;
            this.vehicleIcon = vehicleIcon;
            this.serviceName = serviceName;
            this.serviceIcon = serviceIcon;
            this.locationType = locationType;
            this.address = address;
            this.longitude = longitude;
            this.latitude = latitude;
            this.destination = destination;
            this.accident = accident;
            this.insuranceDeclare = insuranceDeclare;
            this.freeItems = freeItems;
            this.chargeItems = chargeItems;
            this.cellModel = cellModel;
            this.paymentViewModel = paymentViewModel;
            this.clientName = clientName;
        }
    }
}
