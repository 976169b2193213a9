package invoice;

/** The company receipt: the company's name, tax id and the (e-mail) address it goes to. */
public class CompanyInfo extends PaymentViewModel {

    public String name;
    public String taxId;
    public String address;
    public boolean taxDeductible;

    public CompanyInfo(String label, String name, String taxId, String address, boolean checked) {
        super(label, checked);
        this.name = name;
        this.taxId = taxId;
        this.address = address;
    }
}
