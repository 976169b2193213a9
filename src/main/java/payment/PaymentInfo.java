package payment;

/**
 * The chosen payment method as the booking preview shows it: banking is its icon resource,
 * currencySymbol its name.
 */
public final class PaymentInfo {

    public final Integer banking;
    public final String currencySymbol;

    public PaymentInfo(Integer banking, String currencySymbol) {
        this.banking = banking;
        this.currencySymbol = currencySymbol;
    }
}
