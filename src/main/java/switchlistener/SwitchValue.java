package switchlistener;

/**
 * One remote switch value, as the JSON text the config server sent.
 */
public class SwitchValue {
    public final String json;

    public SwitchValue(String json) {
        this.json = json;
    }
}
