package tech.velreto.tpdirect.utils.eventbus;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import tech.velreto.tpdirect.model.IEventObserverable;

/**
 * The SDK's single event bus: post hands each event to every observer in the list, in order.
 */
public final class EventBus implements ITappayEventBus {
    private static final EventBus DEFAULT = new EventBus();

    public final List<IEventObserverable> observers = new CopyOnWriteArrayList<>();

    private EventBus() {
    }

    public static EventBus getDefault() {
        return DEFAULT;
    }

    @Override
    public void post(Object event) {
        for (IEventObserverable observer : observers) {
            observer.onEvent(event);
        }
    }
}
