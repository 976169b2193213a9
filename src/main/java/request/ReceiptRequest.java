/*
 * Built step by step through setters: pick a default type, fill the matching part and list the
 * tax-copy types. Parts never set stay null, which Gson's default settings leave out of the body.
 */
package request;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of POST Invoice: the default receipt type (1 individual, 3 company, 4 donation), that
 * type's details, and the types that also get a tax copy.
 */
public final class ReceiptRequest {
    @SerializedName("default_type")
    private int receiptType;
    @SerializedName("invoic_individual")
    private DuplicateRequestPart duplicate;
    @SerializedName("invoic_company")
    private TriplicateRequestPart triplicate;
    @SerializedName("invoic_donation")
    private DonationRequestPart donation;
    /**
     * Starts empty and is never replaced, so the body carries an empty list when no type was
     * added.
     */
    @SerializedName("tax_copy")
    private final List<Integer> taxCopies = new ArrayList<>();

    public void setReceiptType(int receiptType) {
        this.receiptType = receiptType;
    }

    public void setDuplicate(DuplicateRequestPart duplicate) {
        this.duplicate = duplicate;
    }

    public void setTriplicate(TriplicateRequestPart triplicate) {
        this.triplicate = triplicate;
    }

    public void setDonation(DonationRequestPart donation) {
        this.donation = donation;
    }

    /**
     * Appends without checking, so adding 1 twice sends [1, 1].
     */
    public void addTaxCopy(int receiptType) {
        taxCopies.add(receiptType);
    }

    /**
     * Individual receipt details, sent under invoic_individual with the keys name, email and
     * address.
     */
    public static final class DuplicateRequestPart {
        public final String name;
        public final String email;
        public final String address;

        public DuplicateRequestPart(String name, String email, String address) {
            this.name = name;
            this.email = email;
            this.address = address;
        }
    }

    public static final class TriplicateRequestPart {
        public final String name;
        @SerializedName("tax_id_number")
        public final String taxId;
        /**
         * This field, though named address, is sent under the key email.
         */
        @SerializedName("email")
        public final String address;

        public TriplicateRequestPart(String name, String taxId, String address) {
            this.name = name;
            this.taxId = taxId;
            this.address = address;
        }
    }

    /**
     * Holds the donation code, sent under the key code.
     */
    public static final class DonationRequestPart {
        public final String code;

        public DonationRequestPart(String code) {
            this.code = code;
        }
    }
}
