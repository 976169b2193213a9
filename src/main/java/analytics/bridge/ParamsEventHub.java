/*
 * Holds the listener that receives parameter messages and, on construction, registers a
 * ParamsEventListener on the event source that sends into it.
 */
package analytics.bridge;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import measurement.EventSource;

public final class ParamsEventHub {
    public final AnalyticsConnectorListener sink;

    public ParamsEventHub(EventSource eventSource, AnalyticsConnectorListener dispatcher) {
        this.sink = dispatcher;
        eventSource.addListener(new ParamsEventListener(this));
    }
}
