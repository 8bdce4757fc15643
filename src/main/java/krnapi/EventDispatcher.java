package krnapi;

/**
 * Hands an event that a KRN page sends to the app's event bus.
 */
public interface EventDispatcher {
    void dispatch(String eventName, Object params, Object options);
}
