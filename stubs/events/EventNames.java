// Stand-in for the analytics SDK's event-name tables (not served): sourceNames[i] is reported
// as targetNames[i]. No names are known here, so every name is reported as it is.
package events;

public final class EventNames {
    public static final String[] sourceNames = {};
    public static final String[] targetNames = {};
}
