/*
 * Turns each event that has an origin and a non-excluded name into a type 3 message carrying the
 * name, the timestamp and the original parameter bundle.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import measurement.EventSource;

public final class ParamsEventListener implements EventSource.EventListener {
    public final ParamsEventHub hub;

    public ParamsEventListener(ParamsEventHub analyticsService) {
        this.hub = analyticsService;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        ParamsEventHub paramsEventHub = this.hub;
        // Events with a null origin are dropped, as are names listed in
        // EventFilter.excludedEvents, whatever their parameters.
        if (origin != null && !EventFilter.excludedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", name);
            bundle2.putLong("timestampInMillis", timestamp);
            bundle2.putBundle("params", bundle);
            AnalyticsConnectorListener dispatcher = paramsEventHub.sink;
            dispatcher.onMessageTriggered(3, bundle2);
        }
    }
}
