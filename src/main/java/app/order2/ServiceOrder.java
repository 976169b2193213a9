/*
 * Gson-mapped model of one service order: route, identifiers, plate, a nested payment record and a
 * nested status record, each bound to the JSON key in its annotation. Values arrive only through
 * deserialization, since there are no setters. Every type implements Serializable, so an order can
 * be passed between screens.
 */
package app.order2;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

public final class ServiceOrder implements Serializable {
    @SerializedName("service_name")
    private String serviceName;

    @SerializedName("origin")
    private String origin;

    @SerializedName("destination")
    private String destination;

    /**
     * The server sends two separate identifiers, order_id and tms_order_id; getOrderId and
     * getTmsOrderId return them independently.
     */
    @SerializedName("order_id")
    private String orderId;

    @SerializedName("tms_order_id")
    private String tmsOrderId;

    @SerializedName("plate_num")
    private String plateNum;

    @SerializedName("pay")
    private PaymentInfo pay;

    /**
     * Status is an object rather than a code: it carries the status time plus the assigned
     * driver's name and plate.
     */
    @SerializedName("status")
    private OrderStatus status;

    public static final class PaymentInfo implements Serializable {
        @SerializedName("invoice_type")
        private String invoiceType;

        /**
         * Boxed Integer, so a missing amount stays null; unboxing it without a check throws
         * NullPointerException.
         */
        @SerializedName("amount")
        private Integer amount;

        @SerializedName("payby")
        private String payBy;

        public Integer getAmount() {
            return amount;
        }

        public String getInvoiceType() {
            return invoiceType;
        }

        public String getPayBy() {
            return payBy;
        }
    }

    public static final class OrderStatus implements Serializable {
        @SerializedName("status_time")
        private String statusTime;

        @SerializedName("driver_name")
        private String driverName;

        @SerializedName("driver_plate_num")
        private String driverPlateNum;

        public String getDriverName() {
            return driverName;
        }

        public String getDriverPlateNum() {
            return driverPlateNum;
        }

        public String getStatusTime() {
            return statusTime;
        }
    }

    public String getDestination() {
        return destination;
    }

    public String getOrigin() {
        return origin;
    }

    public String getPlateNum() {
        return plateNum;
    }

    public String getServiceName() {
        return serviceName;
    }

    public PaymentInfo getPay() {
        return pay;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getTmsOrderId() {
        return tmsOrderId;
    }

    public String getOrderId() {
        return orderId;
    }
}
