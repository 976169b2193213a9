/*
 * Stand-in for the crash-report SDK's entry point (its report server can't be had here): keeps the
 * crash log on this device.
 */
package crash;

import crashtask.CrashCore;

public final class CrashReporter {
    private static CrashReporter instance;
    public final CrashCore core = new CrashCore();

    public static synchronized CrashReporter getInstance() {
        if (instance == null) {
            instance = new CrashReporter();
        }
        return instance;
    }
}
