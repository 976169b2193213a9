package order;

/**
 * Body of POST Order. No screen builds one yet.
 */
public final class OrderRequest {
}
