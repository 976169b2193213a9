package client;

import okhttp3.OkHttpClient;

/**
 * App helper: the HTTP client for the login calls.
 */
public final class HttpClientFactory {
    private HttpClientFactory() {
    }

    public static OkHttpClient create() {
        return new OkHttpClient();
    }
}
