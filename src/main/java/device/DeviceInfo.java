package device;

import android.content.Context;
import android.os.Build;

/**
 * The device's make and model, the base of the key DeviceQuotaManager sends.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    public static String getInfo(Context context) {
        return Build.MANUFACTURER + Build.MODEL;
    }
}
