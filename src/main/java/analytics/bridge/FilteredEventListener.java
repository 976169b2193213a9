/*
 * Forwards events from the event source whose names are in the hub's allowed set to the hub's sink
 * as message type 2, carrying only the event's mapped name.
 */
package analytics.bridge;

import android.os.Bundle;

import com.google.firebase.analytics.connector.AnalyticsConnector.AnalyticsConnectorListener;

import events.EventNames;

import java.util.HashSet;

import measurement.EventSource;

import names.NameMapper;

public final class FilteredEventListener implements EventSource.EventListener {
    public final FilteredEventHub hub;

    public FilteredEventListener(FilteredEventHub analyticsService) {
        this.hub = analyticsService;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        FilteredEventHub filteredEventHub = this.hub;
        // Any name not in the set is dropped without a call to the sink, and the timestamp,
        // parameters and origin are never forwarded.
        if (filteredEventHub.allowedEvents.contains(name)) {
            Bundle bundle2 = new Bundle();
            HashSet excluded = EventFilter.excludedEvents;
            // Translates the name through the EventNames source and target tables; when the mapper
            // returns null, the raw name is sent instead.
            String mappedName = NameMapper.map(name, EventNames.sourceNames, EventNames.targetNames);
            if (mappedName == null) {
                mappedName = name;
            }
            bundle2.putString("events", mappedName);
            AnalyticsConnectorListener dispatcher = filteredEventHub.sink;
            dispatcher.onMessageTriggered(2, bundle2);
        }
    }
}
