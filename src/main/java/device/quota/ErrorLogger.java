package device.quota;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedList;

import org.json.JSONException;
import org.json.JSONObject;

import app.net.RequestHeader;

/**
 * Builds the device-id request for DeviceQuotaManager and logs its errors.
 */
public final class ErrorLogger {

    private ErrorLogger() {
    }

    /**
     * Maps the ordinal from EnvironmentUtils.getEnvironment to 1 (sandbox) or 2 (production).
     */
    public static final class SwitchMaps {
        public static final int[] environment = {1, 2};
    }

    public static void logError(Context context, Throwable error) {
        Log.e("DeviceQuota", "error: " + error, error);
    }

    /**
     * The stored app id, the device id and a SHA-256 hash of the device key.
     */
    public static JSONObject buildRequestBody(Context context, String deviceId, String deviceKey)
            throws JSONException, NoSuchAlgorithmException {
        SharedPreferences preferences = context.getSharedPreferences("tech.velreto.CDMerchantRBA", Context.MODE_PRIVATE);
        JSONObject body = new JSONObject();
        body.put("app_id", preferences.getString("DDCA_APP_ID", "0"));
        body.put("device_id", deviceId);
        body.put("device_key", sha256(deviceKey));
        body.put("platform", "android");
        return body;
    }

    /**
     * The request nonce: package name, time in milliseconds and the body's hash, joined by ':'.
     */
    public static String sendRequest(String packageName, String body) throws NoSuchAlgorithmException {
        return packageName + ":" + System.currentTimeMillis() + ":" + sha256(body);
    }

    /**
     * JSON content type, the stored app key and id, and the nonce in Base64.
     */
    public static LinkedList<RequestHeader> buildHeaders(Context context, String nonceRaw) {
        SharedPreferences preferences = context.getSharedPreferences("tech.velreto.CDMerchantRBA", Context.MODE_PRIVATE);
        LinkedList<RequestHeader> headers = new LinkedList<>();
        headers.add(new RequestHeader("Content-Type", "application/json"));
        headers.add(new RequestHeader("x-api-key", preferences.getString("DDCA_APP_KEY", "NA")));
        headers.add(new RequestHeader("x-app-id", preferences.getString("DDCA_APP_ID", "0")));
        headers.add(new RequestHeader("x-nonce",
                Base64.encodeToString(nonceRaw.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP)));
        return headers;
    }

    private static String sha256(String text) throws NoSuchAlgorithmException {
        byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }
}
