package catalog;

import com.google.android.gms.internal.firebase_auth_api.CouponStore;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A kind of coupon issuer (car dealer, insurer, bank ...) and the plans it offers, as GET Client
 * lists them.
 */
public final class CouponCategory implements Serializable {
    /** The issuer name GET Client gives the ticket plans (R.string.coupon_ticket). */
    public static final String TICKET = "Ticket";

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

        /**
         * Fills an option built without the plan spinner (the ticket form's) with the ticket
         * issuer's plan from the coupon definitions fetched from GET Client, and empties what is
         * still missing.
         */
        public void initialize() {
            List<CouponCategory> categories = CouponStore.getInstance().categories;
            if (code == null && categories != null) {
                for (CouponCategory category : categories) {
                    if (TICKET.equals(category.getName()) && !category.getOptions().isEmpty()) {
                        CouponOption plan = category.getOptions().get(0);
                        code = plan.code;
                        name = plan.name;
                        shopId = plan.shopId;
                    }
                }
            }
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
