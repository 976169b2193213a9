package analytics.bridge;

import connector.AnalyticsConnector;

import dispatch.MessageDispatcher;

import measurement.EventSource;

public final class ParamsEventHub {
    public final AnalyticsConnector.Listener sink;

    public ParamsEventHub(EventSource eventSource, MessageDispatcher dispatcher) {
        this.sink = dispatcher;
        // Each new instance adds one more listener to the event source.
        eventSource.addListener(new ParamsEventListener(this));
    }
}
