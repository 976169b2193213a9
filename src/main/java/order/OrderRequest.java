package order;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST Order: the price estimate (its tms_return_id) that the order is booked on.
 */
public final class OrderRequest {
    @SerializedName("tms_return_id")
    public final String tmsReturnId;

    public OrderRequest(String tmsReturnId) {
        this.tmsReturnId = tmsReturnId;
    }
}
