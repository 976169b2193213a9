/*
 * Names the order whose bill is asked for, sent under the key tms_order_id.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getBill.asp.
 */
public final class PriceRequest {
    @SerializedName("tms_order_id")
    public final String tmsOrderId;

    public PriceRequest(String tmsOrderId) {
        this.tmsOrderId = tmsOrderId;
    }
}
