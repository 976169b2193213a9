package invoice;

/** The donated receipt: the code of the agency it goes to. */
public class DonationReceipt extends PaymentViewModel {

    public String agency;
    public boolean taxDeductible;

    public DonationReceipt(String label, String agency, boolean checked) {
        super(label, checked);
        this.agency = agency;
    }
}
