package app.bridge;

/**
 * The parameters of a JS page's event-listener bridge call: the event type and the JS listener
 * (callback name) to call for it.
 */
public class BridgeParams {
    public String type;
    public String listener;

    public String getType() {
        return type;
    }

    public String getListener() {
        return listener;
    }
}
