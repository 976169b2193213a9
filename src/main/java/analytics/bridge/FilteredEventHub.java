package analytics.bridge;

import connector.AnalyticsConnector;

import dispatch.MessageDispatcher;

import java.util.HashSet;

import measurement.EventSource;

public final class FilteredEventHub {
    public final HashSet allowedEvents;
    public final AnalyticsConnector.Listener sink;

    public FilteredEventHub(EventSource eventSource, MessageDispatcher dispatcher) {
        this.sink = dispatcher;
        // The listener is registered during construction, and it keeps this hub reachable from the
        // event source.
        eventSource.addListener(new FilteredEventListener(this));
        // The set starts empty, so nothing is forwarded until names are added to it.
        this.allowedEvents = new HashSet();
    }
}
