/*
 * Gathers the case's choices into one request body; most fields use their own names as JSON keys,
 * while memberId and placeType go out as member_id and place_type.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getPreBill.asp: who asks, and the vehicle, places, service, payment and coupon chosen
 * for the case, as the session holds them.
 */
public final class ServiceRequest {
    @SerializedName("member_id")
    public final String memberId;
    public final String name;
    public final String phone;
    /**
     * Declared as Object, so Gson writes each by the runtime class of the value passed in, and a
     * null value is left out under default settings.
     */
    public final Object vehicle;
    public final Object location;
    public final Object service;
    public final Object payment;
    @SerializedName("place_type")
    public final Object placeType;
    /**
     * note and remark go out as two separate keys.
     */
    public final String note;
    public final String remark;
    public final Object destination;
    public final Object coupon;

    public ServiceRequest(String memberId, String name, String phone, Object vehicle, Object location,
                          Object service, Object payment, Object placeType, String note, String remark,
                          Object destination, Object coupon) {
        this.memberId = memberId;
        this.name = name;
        this.phone = phone;
        this.vehicle = vehicle;
        this.location = location;
        this.service = service;
        this.payment = payment;
        this.placeType = placeType;
        this.note = note;
        this.remark = remark;
        this.destination = destination;
        this.coupon = coupon;
    }
}
