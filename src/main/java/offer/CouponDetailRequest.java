/*
 * Carries one coupon code, which Gson sends under the key coupon_code.
 */
package offer;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getOfferDetail2.asp: a coupon code.
 */
public final class CouponDetailRequest {
    @SerializedName("coupon_code")
    public final String couponCode;

    public CouponDetailRequest(String couponCode) {
        this.couponCode = couponCode;
    }
}
