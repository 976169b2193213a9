package payment;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST CreditCard: the prime the payment SDK gave for the card the user typed.
 */
public final class CreditCardRequest {
    @SerializedName("prime")
    public final String prime;

    public CreditCardRequest(String prime) {
        this.prime = prime;
    }
}
