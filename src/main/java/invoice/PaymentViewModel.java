package invoice;

/** A receipt type the user can pick: its label in the list and whether it is the default one. */
public class PaymentViewModel {

    public final String label;
    public boolean checked;

    public PaymentViewModel(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }

    public String getName() {
        return label;
    }

    public boolean isSelected() {
        return checked;
    }
}
