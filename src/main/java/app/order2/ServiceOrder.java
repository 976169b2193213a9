package app.order2;

import java.io.Serializable;

import p8.b_2;

/**
 * Order data; every nested type also implements Serializable, since Java serialization fails on
 * any non-transient field whose type is not serializable.
 */
public final class ServiceOrder implements Serializable {
    @b_2("service_name")
    private String serviceName;

    @b_2("origin")
    private String origin;

    @b_2("destination")
    private String destination;

    @b_2("order_id")
    private String orderId;

    @b_2("tms_order_id")
    private String tmsOrderId;

    @b_2("plate_num")
    private String plateNum;

    @b_2("pay")
    private PaymentInfo pay;

    @b_2("status")
    private OrderStatus status;

    public static final class PaymentInfo implements Serializable {
        @b_2("invoice_type")
        private String invoiceType;

        /**
         * Boxed, so amount may be null; unboxing it into an int then throws NullPointerException.
         */
        @b_2("amount")
        private Integer amount;

        @b_2("payby")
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
        @b_2("status_time")
        private String statusTime;

        @b_2("driver_name")
        private String driverName;

        @b_2("driver_plate_num")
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

    /**
     * Returns the live nested object, not a copy.
     */
    public PaymentInfo getPay() {
        return pay;
    }

    public OrderStatus getStatus() {
        return status;
    }

    public String getTmsOrderId() {
        return tmsOrderId;
    }
}
