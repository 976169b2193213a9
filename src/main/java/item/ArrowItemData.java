package item;

import offer.ComboDetail;
import vehicle.CarPlate;

/** A quick set: a named pairing of a vehicle with one of its coupons. */
public class ArrowItemData {

    public final String id;
    public final String title;
    public final CarPlate vehicle;
    public final ComboDetail coupon;

    public ArrowItemData(String id, String title, CarPlate vehicle, ComboDetail coupon) {
        this.id = id;
        this.title = title;
        this.vehicle = vehicle;
        this.coupon = coupon;
    }
}
