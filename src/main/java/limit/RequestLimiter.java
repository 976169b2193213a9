package limit;

/**
 * Holds the request limit that the API clients are built with; the clients only check that it is
 * there.
 */
public final class RequestLimiter {
    public final int limit;

    public RequestLimiter(int limit) {
        this.limit = limit;
    }
}
