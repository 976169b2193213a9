package quickset;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST QuickSet: the set's label and the offer it uses.
 */
public final class QuickSetRequest {
    @SerializedName("quickset_name")
    public final String quicksetName;
    @SerializedName("offer_id")
    public final String offerId;

    public QuickSetRequest(String quicksetName, String offerId) {
        this.quicksetName = quicksetName;
        this.offerId = offerId;
    }
}
