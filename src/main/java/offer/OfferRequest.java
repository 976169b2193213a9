/*
 * Holds the six string values of one offer, all final and set once, each sent by Gson under its
 * snake_case key.
 */
package offer;

import com.google.gson.annotations.SerializedName;

/**
 * Body of POST Offer: stores a checked coupon for a vehicle.
 */
public final class OfferRequest {
    @SerializedName("shop_id")
    public final String shopId;
    @SerializedName("expiry_date")
    public final String expiryDate;
    @SerializedName("vehicle_id")
    public final String vehicleId;
    @SerializedName("definition_id")
    public final String definitionId;
    @SerializedName("coupon_id")
    public final String couponId;
    /**
     * uuid has no SerializedName, so it goes out under its own field name.
     */
    public final String uuid;

    public OfferRequest(String shopId, String expiryDate, String vehicleId, String definitionId, String couponId,
                        String uuid) {
        this.shopId = shopId;
        this.expiryDate = expiryDate;
        this.vehicleId = vehicleId;
        this.definitionId = definitionId;
        this.couponId = couponId;
        this.uuid = uuid;
    }
}
