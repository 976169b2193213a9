// Stand-in for the analytics SDK's measurement event source (not served): it keeps the listeners
// that register for measured events.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventSource {

    public interface EventListener {
        void onEvent(long timestamp, Bundle bundle, String origin, String name);
    }

    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }
}
