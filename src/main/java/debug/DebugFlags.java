/*
 * Holds one constant flag, set true; the private constructor blocks instances.
 */
package debug;

/**
 * Switches debug logging.
 */
public final class DebugFlags {
    public static final boolean enabled = true;

    private DebugFlags() {
    }
}
