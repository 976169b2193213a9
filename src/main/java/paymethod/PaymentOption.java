package paymethod;

/** A fixed payment option (Google Pay, cash, adding a card) and the default_pay value that picks it. */
public class PaymentOption extends CellModel {

    public final int defaultPay;

    public PaymentOption(String name, int type, int defaultPay, int icon) {
        super(type, name, icon);
        this.defaultPay = defaultPay;
    }
}
