/*
 * Holds one coupon query and has two constructors. One fills the vehicle, card, rescue and ticket
 * numbers, and the other fills the id card, user name and birthday. Fields the chosen constructor
 * does not set stay null, and Gson's default output omits null fields. The getters read most
 * fields, but vin and insuranceNo have none.
 */
package offer;

import com.google.gson.annotations.SerializedName;

/**
 * Body of getOfferDetail.asp: the coupon kind and option, the plate, and the fields that kind
 * asks for (the others stay null and are left out).
 */
public final class CouponQueryRequest {
    /**
     * type has no SerializedName, so its JSON key is the field name; vin and birthday are the
     * same.
     */
    public final String type;
    @SerializedName("option_code")
    public final String optionCode;
    @SerializedName("plate_num")
    public final String plateNum;
    public String vin;
    @SerializedName("insurance_no")
    public String insuranceNo;
    @SerializedName("id_card")
    public final String idCard;
    @SerializedName("credit_card")
    public String creditCard;
    @SerializedName("rescue_no")
    public String rescueNo;
    @SerializedName("ticket_code")
    public String ticketCode;
    @SerializedName("user_name")
    public String userName;
    public String birthday;

    /**
     * This form leaves userName and birthday null.
     */
    public CouponQueryRequest(String type, String optionCode, String plateNum, String vin, String insuranceNo,
                              String idCard, String creditCard, String rescueNo, String ticketCode) {
        this.type = type;
        this.optionCode = optionCode;
        this.plateNum = plateNum;
        this.vin = vin;
        this.insuranceNo = insuranceNo;
        this.idCard = idCard;
        this.creditCard = creditCard;
        this.rescueNo = rescueNo;
        this.ticketCode = ticketCode;
    }

    /**
     * This form leaves vin, insuranceNo, creditCard, rescueNo and ticketCode null, so only the
     * identity fields go out.
     */
    public CouponQueryRequest(String type, String optionCode, String plateNum, String idCard, String userName,
                              String birthday) {
        this.type = type;
        this.optionCode = optionCode;
        this.plateNum = plateNum;
        this.idCard = idCard;
        this.userName = userName;
        this.birthday = birthday;
    }

    public String getType() {
        return type;
    }

    public String getOptionCode() {
        return optionCode;
    }

    public String getPlateNumber() {
        return plateNum;
    }

    public String getIdCardNumber() {
        return idCard;
    }

    public String getCreditCardNumber() {
        return creditCard;
    }

    public String getRescueNumber() {
        return rescueNo;
    }

    public String getTicketCode() {
        return ticketCode;
    }

    public String getUserName() {
        return userName;
    }

    public String getBirthday() {
        return birthday;
    }
}
