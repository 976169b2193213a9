// Stand-in for the analytics SDK's set of event names that are not forwarded to crash reports
// (not served). No names are known here, so the set is empty.
package analytics.bridge;

import java.util.HashSet;

public final class EventFilter {
    public static final HashSet<String> excludedEvents = new HashSet<>();
}
