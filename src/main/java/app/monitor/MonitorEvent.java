package app.monitor;

/**
 * One named event with its JSON payload, handed to the host's reporter.
 */
public class MonitorEvent {

    public final String name;

    public final String value;

    public MonitorEvent(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
