package invoice;

/**
 * Body of POST Order/Invoice. No screen builds one yet.
 */
public final class OrderInvoiceRequest {
}
