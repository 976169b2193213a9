package tech.velreto.tpdirect.utils.eventbus;

/**
 * Hands an event to the observers of a bus.
 */
public interface ITappayEventBus {
    void post(Object event);
}
