package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getCancel.asp: the order whose cancel fee is asked.
 */
public final class MatchRequest {
    @SerializedName("order_id")
    public final String orderId;

    public MatchRequest(String orderId) {
        this.orderId = orderId;
    }
}
