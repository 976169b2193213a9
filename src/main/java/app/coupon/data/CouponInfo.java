package app.coupon.data;

import java.io.Serializable;

import catalog.CouponCategory;
import query.CouponQueryResponse;
import vehicle.CarPlate;

/**
 * A coupon the server has checked: its type, the chosen plan, the vehicle and the server's reply
 * (shop, expiry, service phone, covered items). Built by the coupon form before it is added, or
 * from a stored coupon's type, plate and name when it is only shown.
 */
public class CouponInfo implements Serializable {
    public final String couponType;
    public final String couponCode;
    public final String couponId;
    public final CarPlate vehicle;
    public final CouponCategory.CouponOption couponDefinition;
    public final String displayName;
    public final String vehicleText;
    public final CouponQueryResponse queryResponse;

    /** A coupon found by the form: type index, free-item text, vehicle and plan. */
    public CouponInfo(int couponType, String couponCode, CarPlate vehicle, CouponCategory.CouponOption couponDefinition,
            CouponQueryResponse queryResponse) {
        this.couponType = String.valueOf(couponType);
        this.couponCode = couponCode;
        this.couponId = couponDefinition.getCode();
        this.vehicle = vehicle;
        this.couponDefinition = couponDefinition;
        this.displayName = null;
        this.vehicleText = null;
        this.queryResponse = queryResponse;
    }

    /** A stored coupon shown by its plate and name. */
    public CouponInfo(String couponType, String plate, String name, CouponQueryResponse queryResponse) {
        this.couponType = couponType;
        this.couponCode = null;
        this.couponId = null;
        this.vehicle = null;
        this.couponDefinition = null;
        this.displayName = name;
        this.vehicleText = plate;
        this.queryResponse = queryResponse;
    }
}
