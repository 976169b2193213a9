package offer;

import java.io.Serializable;

/**
 * A coupon held for a vehicle: its id, type, plate, code, name and expiry date. The coupon rows
 * show the name over the plate, with the code as detail and price and the expiry date as footnote.
 */
public class ComboDetail implements Serializable {

    public final String couponId;
    public final String couponType;
    public final String plate;
    public final String couponCode;
    public final String couponName;
    public final String name;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String price;
    public final String status;
    public final String date;
    public final String footnote;

    public ComboDetail(String couponId, String couponType, String plate, String couponCode, String couponName,
            String date) {
        this.couponId = couponId;
        this.couponType = couponType;
        this.plate = plate;
        this.couponCode = couponCode;
        this.couponName = couponName;
        this.name = couponName;
        this.title = couponName;
        this.subtitle = plate;
        this.detail = couponCode;
        this.price = couponCode;
        this.status = couponType;
        this.date = date;
        this.footnote = date;
    }
}
