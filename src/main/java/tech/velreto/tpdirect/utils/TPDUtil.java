/*
 * Two static helpers for the SDK's network calls. One asks the system ConnectivityManager whether
 * a network is up. The other builds a JSON request body that starts from TPNetworkHelper's device
 * info and lays the caller's fields over it.
 */
package tech.velreto.tpdirect.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import tech.velreto.tpdirect.model.TPNetworkHelper;

public final class TPDUtil {

    private TPDUtil() {
    }

    /**
     * True when the active network exists and is connected.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active, and the null check turns that
        // case into false instead of a NullPointerException.
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * A request body: the device info, then the given fields (none for null).
     */
    public static JSONObject prepareRequest(JSONObject fields) throws JSONException {
        JSONObject body = TPNetworkHelper.getDeviceInfo();
        if (fields != null) {
            for (Iterator<String> keys = fields.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // put replaces an existing key, so a caller's field with the same name as a
                // device-info entry wins; for example, device info holding "a":0 plus fields
                // {"a":1} gives a body with "a":1.
                body.put(key, fields.get(key));
            }
        }
        return body;
    }
}
