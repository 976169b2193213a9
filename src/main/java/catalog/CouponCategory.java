package catalog;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A kind of coupon issuer (car dealer, insurer, bank ...) and the plans it offers, as GET Client
 * lists them.
 */
public final class CouponCategory implements Serializable {

    private String name;
    private List<CouponOption> options;

    public String getName() {
        return name;
    }

    public List<CouponOption> getOptions() {
        return options == null ? new ArrayList<>() : options;
    }

    /** One plan of an issuer; the spinner shows its name. */
    public static final class CouponOption implements Serializable {
        private String code;
        private String name;
        @SerializedName("shop_id")
        private String shopId;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public String getShopId() {
            return shopId;
        }

        /** Empties the fields an option without server data lacks. */
        public void initialize() {
            if (code == null) {
                code = "";
            }
            if (name == null) {
                name = "";
            }
        }

        /** Whether the option names a plan. */
        public boolean validate() {
            return code != null && !code.isEmpty();
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
