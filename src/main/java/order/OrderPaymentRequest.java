package order;

/**
 * Body of POST Order/Payment. No screen builds one yet.
 */
public final class OrderPaymentRequest {
}
