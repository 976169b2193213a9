package query;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getOfferDetail.asp and getOfferDetail2.asp: whether the coupon is valid, its shop and
 * expiry, and the service items it covers.
 */
public final class CouponQueryResponse implements Serializable {
    @SerializedName("return_flag")
    private boolean success;
    @SerializedName("return_msg")
    private String message;
    @SerializedName("shop_id")
    private String shopId;
    @SerializedName("expiry_date")
    private String expiryDate;
    @SerializedName("service_phone")
    private String servicePhone;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("items")
    private List<CouponQueryItem> items;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getShopId() {
        return shopId;
    }

    public String getExpiryDate() {
        return expiryDate;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public String getUuid() {
        return uuid;
    }

    public List<CouponQueryItem> getItems() {
        return items;
    }

    /**
     * One covered service: its name and the value the coupon gives for it.
     */
    public static final class CouponQueryItem implements Serializable {
        @SerializedName("type")
        private String type;
        @SerializedName("title")
        private String title;
        @SerializedName("name")
        private String name;
        @SerializedName("value")
        private String value;
        @SerializedName("condition")
        private String condition;

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }

        /** "V" when the coupon covers this item now, null when it does not. */
        public String getCondition() {
            return condition;
        }
    }
}
