/*
 * Holds the listener that receives messages and a set of allowed event names, and on construction
 * registers a FilteredEventListener on the event source that reads both.
 */
package analytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import java.util.HashSet;

import measurement.EventSource;

public final class FilteredEventHub {
    public final HashSet allowedEvents;
    public final AnalyticsConnectorListener sink;

    public FilteredEventHub(EventSource eventSource, AnalyticsConnectorListener dispatcher) {
        this.sink = dispatcher;
        this.allowedEvents = new HashSet();
        eventSource.addListener(new FilteredEventListener(this));
    }
}
