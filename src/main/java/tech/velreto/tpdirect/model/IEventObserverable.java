package tech.velreto.tpdirect.model;

/**
 * Receives every event posted on the SDK's event bus and picks out the types it handles.
 */
public interface IEventObserverable {
    void onEvent(Object event);
}
