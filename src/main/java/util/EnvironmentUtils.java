package util;

/**
 * Turns a server type (1 sandbox, 2 production) into the ordinal that ErrorLogger.SwitchMaps maps.
 */
public final class EnvironmentUtils {

    private EnvironmentUtils() {
    }

    public static int getEnvironment(int serverType) {
        return serverType == 2 ? 1 : 0;
    }
}
