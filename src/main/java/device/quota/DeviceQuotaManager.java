/*
 * Obtains a device identifier from a backend under a locally kept, period-based request quota,
 * storing credentials, quota counters and the resulting ID in one private SharedPreferences file.
 * getInstance builds the shared instance from stored credentials and calls requestDevice when no
 * device ID is stored yet. requestDevice refills and spends the quota, checks connectivity, builds
 * the request and hands it to RetryingJsonPostTask with this object as callback. handleResponse
 * then stores the server's quota settings and the returned ID, while reportError logs and, if
 * still no ID exists, stores a locally generated one.
 */
package device.quota;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Log;

import java.security.SecureRandom;
import java.util.LinkedList;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

import debug.DebugFlags;
import device.DeviceInfo;
import model.QuotaState;
import app.net.RequestCallback;
import app.net.RetryingJsonPostTask;
import util.EnvironmentUtils;

public final class DeviceQuotaManager implements RequestCallback {

    // Shared instance
    public static DeviceQuotaManager instance;
    /**
     * Stays null when the constructor receives a null Context; getEditor then returns null and
     * every caller skips writing.
     */
    public Context context;

    /**
     * Whitespace-only strings count as blank, so a stored ID of spaces is treated as missing.
     */
    public static boolean isBlank(String value) {
        return (value == null || value.trim().isEmpty());
    }

    public DeviceQuotaManager(Context c, String appID, String key, int serverType) {
        if (c == null) {
            return;
        }

        context = c;
        saveCredentials(appID, key, serverType);
    }

    /**
     * Double-checked locking creates one shared instance; missing preferences fall back to app ID
     * "0", key "NA" and the flag false, which maps to server type 1.
     */
    public static DeviceQuotaManager getInstance(Context context) {
        if (instance == null) {
            synchronized (DeviceQuotaManager.class) {
                if (instance == null) {
                    // Init DDCA manager
                    SharedPreferences preferences = context.getSharedPreferences(
                            "tech.velreto.CDMerchantRBA",
                            Context.MODE_PRIVATE);

                    String appID = preferences.getString("DDCA_APP_ID", "0");
                    String key = context.getSharedPreferences(
                            "tech.velreto.CDMerchantRBA",
                            Context.MODE_PRIVATE).getString("DDCA_APP_KEY", "NA");

                    int serverType =
                            context.getSharedPreferences(
                                    "tech.velreto.CDMerchantRBA",
                                    Context.MODE_PRIVATE)
                                    .getBoolean("DDCA_SERVER_TYPE", false)
                                    ? 2
                                    : 1;
                    // The constructor writes the credentials back, so a stored server flag of true
                    // round-trips as type 2 and is saved again as true.
                    instance = new DeviceQuotaManager(context, appID, key, serverType);


                    // Start new DDCA session
                    if (isBlank(instance.getStoredDeviceId())) {
                        // The instance is assigned before this call, so the getInstance call
                        // inside requestDevice returns it instead of building another.
                        instance.requestDevice(6);
                    }

                }
            }
        }
        return instance;
    }

    // Random fallback device ID: "V014" followed by 60 alphanumeric characters
    public static String generateDeviceId() {
        StringBuilder salt = new StringBuilder("V014");
        Random rand = new SecureRandom();
        StringBuilder randString = new StringBuilder(60);
        final String SALT_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (int i = 0; i < 60; i++) {
            int index = rand.nextInt(SALT_CHARS.length());
            randString.append(SALT_CHARS.charAt(index));
        }

        salt.append(randString.toString());

        return salt.toString();
    }

    /**
     * Every path ends in saveQuota, whether the call is throttled, offline, failed while building
     * the request or dispatched.
     */
    public final void requestDevice(int retryCount) {
        // Refill quota based on elapsed periods
        long now = System.currentTimeMillis();
        QuotaState quota = loadQuota();

        // Skip quota computing when beginning
        if (!quota.isUnset() && (Long) quota.timestamp <= now) {
            // Protect from vicious data
            if ((Integer) quota.left < 0) {
                quota.left = 0;
            }

            // Whole elapsed periods become refill tokens; for example, a period of 60 with the
            // last timestamp 150 s ago gives 150 / 60 = 2, so a left of 2 becomes 4 unless max is
            // lower.
            long timeBlock = (now - (Long) quota.timestamp) / 1000 / (Integer) quota.period;
            int newLeft = (Integer) quota.left + (int) timeBlock;

            // Don't refill more than allowed
            quota.left = (newLeft >= (Integer) quota.max) ? (Integer) quota.max : newLeft;
        }

        // Eliminate remainder when resuming and set new quota start timestamp
        if (!quota.isUnset()) {
            // The timestamp advances only by whole periods so partial progress carries over; in
            // the 150 s example it moves forward 120 s and the remaining 30 s counts toward the
            // next refill, while a timestamp in the future is reset to now with no refill.
            quota.timestamp = ((Long) quota.timestamp > now) ?
                    now :
                    (((Long) quota.timestamp + (((
                            now - (Long) quota.timestamp) / 1000 / (Integer) quota.period) * (Integer) quota.period) * 1000));
        }

        // Simple throttling
        boolean shouldThrottling = !quota.isUnset()
                && (Long) quota.timestamp <= System.currentTimeMillis()
                && (Integer) quota.left < 1;

        // The quota is applied only once settings exist; before that, requests pass unthrottled
        // and left may be null, hence the null check before spending a token.
        if (!shouldThrottling) {
            // Update throttling
            if (quota.left != null && (Integer) quota.left >= 1) {
                quota.left = (Integer) quota.left - 1;
            }

            // Request to DDCA backend
            String deviceId = getStoredDeviceId();
            Context context = this.context;

            // Validate connection
            boolean connected = false;
            ConnectivityManager connectivityMgr =
                    (ConnectivityManager) (context.getSystemService(Context.CONNECTIVITY_SERVICE));
            NetworkInfo activeNetwork = connectivityMgr.getActiveNetworkInfo();
            if (activeNetwork != null && activeNetwork.isConnected()) {
                connected = true;
            }

            // An offline device reaches reportError, which assigns a generated device ID if none
            // is stored, and the already decremented quota is still saved.
            if (!connected) {
                reportError(-3, "Internet Unavailable");
                saveQuota(quota);
                return;
            }

            // The server flag is read again from preferences here, so a change saved by
            // saveCredentials after construction affects the next request.
            boolean isProduction = getInstance(this.context).context
                    .getSharedPreferences("tech.velreto.CDMerchantRBA",
                            Context.MODE_PRIVATE)
                    .getBoolean("DDCA_SERVER_TYPE", false);
            int env = isProduction ? 2 : 1;
            String base = "NA";
            // The flag value 2 or 1 is mapped through EnvironmentUtils and a lookup table to a
            // case; any unmatched case leaves the base as "NA".
            switch (ErrorLogger.SwitchMaps.environment[EnvironmentUtils.getEnvironment(env)]) {
                case 1:
                    base = "https://staging.vendor.example";
                    break;
                case 2:
                    base = "https://api.vendor.example";
                    break;
                default:
                    base = "NA";
            }
            String requestUrl = base + "/device";

            String deviceKey = DeviceInfo.getInfo(context);
            String androidId = "";
            try {
                androidId = Settings.Secure.getString(context.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } catch (Exception ex) {
            }
            // If reading the Android ID throws, the empty string is appended, so the key is just
            // the device info.
            deviceKey = deviceKey + androidId;

            try {
                JSONObject body = ErrorLogger.buildRequestBody(context, deviceId, deviceKey);
                // The returned value is passed to buildHeaders, so the headers depend on the
                // serialized body and the package name.
                String nonceRaw = ErrorLogger.sendRequest(context.getPackageName(),
                        body.toString());
                LinkedList headers = ErrorLogger.buildHeaders(context, nonceRaw);
                RetryingJsonPostTask task = new RetryingJsonPostTask(context, headers, body, requestUrl, this, retryCount);
                task.execute(body);

            } catch (Exception e) {
                // A JSON problem while building the request is reported as 88004; anything else,
                // including a failure to start the task, as -4.
                int errCode = e instanceof JSONException
                        ? 88004
                        : -4;
                String errMsg = e instanceof JSONException
                        ? "Parameter Wrong Format"
                        : "Unknown Error";

                reportError(errCode, errMsg);
                ErrorLogger.logError(context, e);
            }
        }

        saveQuota(quota);
    }

    public final void reportError(int code, String message) {
        // Code 200 skips logging but still falls through to the device ID fallback below.
        if (code != 200) {
            Exception ex = new Exception("Request failed: " + code + " " + message);
            ErrorLogger.logError(context, ex);
        }

        String deviceId = getStoredDeviceId();
        // A generated ID is written only when neither stored key has one, so an existing backend
        // ID is never overwritten here.
        if (isBlank(deviceId)) {
            deviceId = generateDeviceId();
            SharedPreferences.Editor editor = getEditor();
            if (editor != null) {
                editor.putString("DDCA_DEVICE_ID", deviceId)
                        .apply();
            }
        }
    }

    public final void saveQuota(QuotaState quota) {
        // When the state reports unset, nothing is written, leaving any earlier stored values in
        // place; values are stored as strings to match the parsing in loadQuota.
        if (!quota.isUnset()) {
            SharedPreferences.Editor editor = getEditor();
            if (editor != null) {
                editor.putString("DDCA_QUOTA_MAX", quota.max.toString());
                editor.putString("DDCA_QUOTA_PERIOD", quota.period.toString());
                editor.putString("DDCA_QUOTA_LEFT", quota.left.toString());
                editor.putString("DDCA_QUOTA_TIMESTAMP", quota.timestamp.toString());
                editor.apply();
            }
        }
    }

    /**
     * A missing key makes getString throw; the exception is logged, and because the quota is saved
     * before "c1" is read, a missing ID does not lose the quota settings.
     */
    public final void handleResponse(JSONObject response) {
        try {
            // Save quota configuration
            QuotaState quota = loadQuota();
            Integer max = null;

            String maxStr = response.getString("DDCA_QUOTA_MAX");
            try {
                // A non-numeric value leaves max null rather than failing the whole response.
                max = Integer.valueOf(maxStr);
            } catch (Exception ex) {
            }
            Integer period = null;
            String periodStr = response.getString("DDCA_QUOTA_PERIOD");
            try {
                period = Integer.valueOf(periodStr);
            } catch (Exception ex) {
            }

            quota.max = max;
            quota.period = period;

            // Start with a full quota on the first response
            if (quota.left == null) {
                quota.left = max;
            }

            if (quota.timestamp == null) {
                quota.timestamp = System.currentTimeMillis();
            }

            saveQuota(quota);

            // Save device ID
            String deviceId = response.getString("c1");
            SharedPreferences.Editor editor = getEditor();
            if (editor != null) {
                editor.putString("DDCA_DEVICE_ID", deviceId).apply();
            }
        } catch (Exception ex) {
            String log = "exception occurred while doing DDCA request, e :" + Log.getStackTraceString(ex);
            if (DebugFlags.enabled) {
                Log.e("CDMSetup", log);
            }
            ErrorLogger.logError(context, ex);

        }
    }


    /**
     * Only a server type of 2 is stored as true; every other value is stored as false and reads
     * back as type 1.
     */
    public final void saveCredentials(String appID, String key, int serverType) {
        SharedPreferences.Editor editor = getEditor();
        if (editor != null) {
            editor.putString("DDCA_APP_KEY", key)
                    .putString("DDCA_APP_ID", appID)
                    .putBoolean("DDCA_SERVER_TYPE",
                            serverType == 2)
                    .apply();
        }
    }


    /**
     * Absent keys default to "", which Integer.valueOf and Long.valueOf reject, so each missing or
     * malformed field becomes null.
     */
    public final QuotaState loadQuota() {
        SharedPreferences preferences = context.getSharedPreferences(
                "tech.velreto.CDMerchantRBA",
                Context.MODE_PRIVATE);

        String leftStr = preferences.getString("DDCA_QUOTA_LEFT", "");
        Integer left = null;
        try {
            left = Integer.valueOf(leftStr);
        } catch (Exception ex) {
        }

        String maxStr = preferences.getString("DDCA_QUOTA_MAX", "");
        Integer max = null;
        try {
            max = Integer.valueOf(maxStr);
        } catch (Exception ex) {
        }

        String periodStr = preferences.getString("DDCA_QUOTA_PERIOD", "");
        Integer period = null;
        try {
            period = Integer.valueOf(periodStr);
        } catch (Exception ex) {
        }

        String timestampStr = preferences.getString("DDCA_QUOTA_TIMESTAMP", "");
        Long timestamp = null;
        try {
            timestamp = Long.valueOf(timestampStr);
        } catch (Exception ex) {
        }

        return new QuotaState(timestamp, left, period, max, 3);
    }

    public final SharedPreferences.Editor getEditor() {
        if (context == null) {
            return null;
        }

        SharedPreferences preferences = context.getSharedPreferences(
                "tech.velreto.CDMerchantRBA",
                Context.MODE_PRIVATE);
        return preferences.edit();
    }

    public final String getStoredDeviceId() {
        SharedPreferences preferences = context.getSharedPreferences(
                "tech.velreto.CDMerchantRBA",
                Context.MODE_PRIVATE);

        // A value under TPD_C1 takes precedence over DDCA_DEVICE_ID; when neither is set, the
        // result is "" and callers treat it as blank.
        String storedId = preferences.getString("TPD_C1", "");
        return isBlank(storedId) ? preferences.getString("DDCA_DEVICE_ID", "") : storedId;
    }
}
