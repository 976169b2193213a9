package invoice;

/** The company receipt: the company's name, tax id, e-mail and address. */
public class CompanyInfo extends PaymentViewModel {

    public String name;
    public String taxId;
    public String email;
    public String address;
    public boolean taxDeductible;

    public CompanyInfo(String label, String name, String taxId, String email, boolean checked) {
        super(label, checked);
        this.name = name;
        this.taxId = taxId;
        this.email = email;
    }
}
