package payment;

import com.google.gson.annotations.SerializedName;

/**
 * Body of User/DefaultPayment: 1 card, 2 Google Pay, 4 cash, and the card id for 1.
 */
public final class PaymentRequest {
    @SerializedName("default_pay")
    public final int defaultPay;
    @SerializedName("credit_card_id")
    public final String creditCardId;

    public PaymentRequest(int defaultPay, String creditCardId) {
        this.defaultPay = defaultPay;
        this.creditCardId = creditCardId;
    }
}
