package rxbus;

/** An event posted on a list page: its name, its data and the id of the presenter that posted it. */
public class EventPayload {
    public final String name;
    public final Object data;
    public final long senderId;

    public EventPayload(String name, Object data, long senderId) {
        this.name = name;
        this.data = data;
        this.senderId = senderId;
    }
}
