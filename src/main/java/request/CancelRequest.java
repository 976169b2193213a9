/*
 * Carries the order to cancel, its cancel type and payment id, sent under the keys order_id,
 * cancel_type and payment_id.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of Order/Cancel.
 */
public final class CancelRequest {
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("cancel_type")
    public final int cancelType;
    @SerializedName("payment_id")
    public final String paymentId;

    public CancelRequest(String orderId, int cancelType, String paymentId) {
        this.orderId = orderId;
        this.cancelType = cancelType;
        this.paymentId = paymentId;
    }
}
