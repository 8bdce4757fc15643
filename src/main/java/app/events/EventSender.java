package app.events;

/**
 * Sends a named native event, with its data, to the JS pages.
 */
public interface EventSender {
    void send(String eventName, Object data);
}
