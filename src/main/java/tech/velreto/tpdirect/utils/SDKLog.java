/*
 * Writes messages to android.util.Log at info, debug or error priority, and each method writes
 * only while BuildConfig.enabled is true. Both error and logError write at error priority with the
 * same tag and text.
 */
package tech.velreto.tpdirect.utils;

import android.util.Log;

import tech.velreto.tpdirect.BuildConfig;

/**
 * Thin wrappers around android.util.Log, switched by BuildConfig.enabled.
 */
public final class SDKLog {

    private SDKLog() {
    }

    public static void log(String tag, String msg) {
        // The flag is read on every call, so one build either writes all of these messages or none
        // of them.
        if (BuildConfig.enabled) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String tag, String msg) {
        if (BuildConfig.enabled) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        if (BuildConfig.enabled) {
            Log.e(tag, msg);
        }
    }

    public static void logError(String tag, String msg) {
        if (BuildConfig.enabled) {
            Log.e(tag, msg);
        }
    }
}
