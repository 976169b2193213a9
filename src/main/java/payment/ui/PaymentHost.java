package payment.ui;

/**
 * The screen that lists the payment methods and receives their row clicks.
 */
public interface PaymentHost {
}
