package app.nsr.event;

/**
 * An event that the NSR engine sends to the script: its name and its data (a map or a value, may
 * be null).
 */
public class Event2 {
    public final String name;
    public final Object data;

    public Event2(String name, Object data) {
        this.name = name;
        this.data = data;
    }
}
