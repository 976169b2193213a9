package order;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST Order/Payment: the case and how it is paid, by a saved card's id or a payment prime;
 * with neither it is paid in cash.
 */
public final class OrderPaymentRequest {
    @SerializedName("order_id")
    public final String orderId;
    @SerializedName("credit_card_id")
    public final String creditCardId;
    @SerializedName("prime")
    public final String prime;

    public OrderPaymentRequest(String orderId, String creditCardId, String prime) {
        this.orderId = orderId;
        this.creditCardId = creditCardId;
        this.prime = prime;
    }
}
