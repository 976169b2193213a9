/*
 * Keeps the SDK's app id, app key and server type in a private shared-preferences file and sets up
 * the risk-based-auth device id. A single static instance and a static application context are
 * shared across the SDK. getInstance and initialize create or refresh that instance, and creating
 * it saves the settings and then runs the device id setup. getAppKey and getServerType read
 * straight from preferences, so appContext must be set first.
 */
package tech.velreto.tpdirect.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import device.quota.DeviceQuotaManager;
import device.quota.ErrorLogger;

/**
 * Stores the TPDirect settings and sets up the risk based auth device id.
 */
public final class TPDSetup {
    /**
     * Application context used to access the shared preferences.
     */
    public static Context appContext;
    /**
     * Created lazily by getInstance or by initialize and shared by all callers.
     */
    public static TPDSetup instance;
    /**
     * Reassigned by saveSettings and initRiskBasedAuth; the device id callback writes into
     * whichever editor was assigned last.
     */
    public SharedPreferences.Editor editor;

    public TPDSetup(int appId, Context context, String appKey, TPDServerType serverType) {
        // With a null context nothing is stored and no device id setup runs.
        if (context == null) {
            return;
        }
        appContext = context;
        saveSettings(serverType, appId, appKey);
        initRiskBasedAuth(serverType);
    }

    /**
     * Return the TPDSetup instance with the app's id, key and server type.
     *
     * @return TPDSetup instance.
     */
    public static TPDSetup getInstance(Context context) {
        // a call without a context keeps the stored one
        if (context != null) {
            appContext = context;
        }
        if (instance == null) {
            synchronized (TPDSetup.class) {
                if (instance == null) {
                    // On first creation the settings come from preferences, with 0 and NA as
                    // defaults when nothing was saved; this path needs a non-null context.
                    SharedPreferences settings = context.getSharedPreferences("tech.velreto.tpdirect", 0);
                    int appId = settings.getInt("TPD_APP_ID", 0);
                    String appKey = settings.getString("TPD_APP_KEY", "NA");
                    TPDServerType serverType = getServerType();
                    instance = new TPDSetup(appId, context, appKey, serverType);// will save CDMRB values to prefs
                }
            }

        }
        return instance;
    }

    public static void initialize(Context context, String appKey) {
        // initialize always stores Production and this fixed app id, overwriting earlier settings
        // and rerunning the device id setup on an existing instance.
        int appId = 13374;
        TPDServerType serverType = TPDServerType.Production;
        if (instance == null) {
            instance = new TPDSetup(appId, context, appKey, serverType);
        } else {
            instance.saveSettings(serverType, appId, appKey);
            instance.initRiskBasedAuth(serverType);
        }
    }

    /**
     * Returns the stored app key.
     *
     * @return the appKey.
     */
    public static String getAppKey()
    {
        SharedPreferences settings = appContext.getSharedPreferences("tech.velreto.tpdirect", 0);
        return settings.getString("TPD_APP_KEY", "NA");
    }

    public static TPDServerType getServerType() {
        SharedPreferences settings = appContext.getSharedPreferences("tech.velreto.tpdirect", 0);
        // The server type is stored as a boolean that is true for Production, so with nothing
        // saved it reads as Sandbox.
        return settings.getBoolean("TPD_SERVER_TYPE", false) ? TPDServerType.Production : TPDServerType.Sandbox;
    }

    public final void saveSettings(TPDServerType serverType, int appId, String appKey) {
        editor = appContext.getSharedPreferences("tech.velreto.tpdirect", 0).edit();
        // apply writes to disk in the background, but reads through SharedPreferences in the same
        // process see the new values at once.
        editor.putBoolean("TPD_SERVER_TYPE", serverType == TPDServerType.Production).putInt("TPD_APP_ID", appId).putString("TPD_APP_KEY", appKey).apply();
    }

    public final void initRiskBasedAuth(TPDServerType serverType) {
        boolean isProductionServer = serverType == TPDServerType.Production;
        String appId = "YOUR_RBA_APP_ID";
        String rbaAppKey = isProductionServer ? "YOUR_RBA_PRODUCTION_APP_KEY" : "YOUR_RBA_SANDBOX_APP_KEY";
        // Production passes environment 2 to the device quota manager and anything else passes 1.
        int environment = isProductionServer ? 2 : 1;

        editor = appContext.getSharedPreferences("tech.velreto.tpdirect", 0).edit();
        // These values are only staged here; the apply at the end commits them together with any
        // device id found.
        editor.putString("TPD_RBA_APP_ID", appId).putString("TPD_RBA_APP_KEY", rbaAppKey);

        if (appContext != null) {
            if (DeviceQuotaManager.instance == null) {
                DeviceQuotaManager.instance = new DeviceQuotaManager(appContext, appId, rbaAppKey, environment);
            } else {
                DeviceQuotaManager.instance.saveCredentials(appId, rbaAppKey, environment);
            }
            // When no device id is stored yet, one is generated and saved through the quota
            // manager's own editor, then a device request with code 6 is made.
            if (DeviceQuotaManager.isBlank(DeviceQuotaManager.instance.getStoredDeviceId())) {
                DeviceQuotaManager quotaManager = DeviceQuotaManager.instance;
                String deviceId = DeviceQuotaManager.generateDeviceId();
                SharedPreferences.Editor quotaEditor = quotaManager.getEditor();
                if (quotaEditor != null) {
                    quotaEditor.putString("DDCA_DEVICE_ID", deviceId).apply();
                }
                DeviceQuotaManager.instance.requestDevice(6);
            }
        }
        CDMRequestDIDSuccessCallback cdmRequestDIDSuccessCallback = new CDMRequestDIDSuccessCallback();
        SetupDidFailureCallback cdmRequestDIDFailureCallback = new SetupDidFailureCallback();
        try {
            if (appContext != null) {
                DeviceQuotaManager quotaManager = DeviceQuotaManager.getInstance(appContext);
                // A device request with code 4 is made each time, then the stored id is read back;
                // a non-empty id is staged as TPD_RBA_DEVICE_ID, and an empty one only logs.
                quotaManager.requestDevice(4);
                String did = quotaManager.getStoredDeviceId();
                if (!TextUtils.isEmpty(did)) {
                    cdmRequestDIDSuccessCallback.onSuccess(did);
                } else {
                    cdmRequestDIDFailureCallback.onFailure();
                }
            } else {
                cdmRequestDIDFailureCallback.onFailure();
            }
        } catch (Exception e) {
            // On any exception the error is logged and a fixed fallback id is staged instead.
            ErrorLogger.logError(appContext, e);
            cdmRequestDIDSuccessCallback.onSuccess("VE00000000000000000000000000000000000000000000000000000000000000");
        }
        // This single apply commits the RBA app id, the key and any staged device id, so both
        // callbacks must run before it.
        editor.apply();
    }

    private final class CDMRequestDIDSuccessCallback {
        /**
         * Writes into the outer editor field, so it only takes effect between that editor's
         * assignment and the apply in initRiskBasedAuth.
         */
        public final void onSuccess(String deviceId) {
            Log.i("TPDSetup", "CDMRequestDIDSuccessCallback deviceId = " + deviceId);
            editor.putString("TPD_RBA_DEVICE_ID", deviceId);
        }
    }
}
