package payment;

/**
 * Body of POST CreditCard. No screen builds one yet.
 */
public final class CreditCardRequest {
}
