package invoice;

/** The individual receipt: the buyer's name, address and e-mail. */
public class DuplicateReceipt extends PaymentViewModel {

    public String name;
    public String address;
    public String email;
    public boolean taxDeductible;

    public DuplicateReceipt(String label, String name, String address, String email, boolean checked) {
        super(label, checked);
        this.name = name;
        this.address = address;
        this.email = email;
    }
}
