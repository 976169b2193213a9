package app.net;

import org.json.JSONObject;

/**
 * Receives a device request's parsed reply, or its error code and message.
 */
public interface RequestCallback {
    void handleResponse(JSONObject response);

    void reportError(int code, String message);
}
