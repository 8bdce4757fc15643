package event;

/**
 * A global event that native code posts on the bus for every open web page: its type and data.
 */
public class YodaBusEvent {
    public final String type;
    public final String data;

    public YodaBusEvent(String type, String data) {
        this.type = type;
        this.data = data;
    }
}
