package homeevent;

/**
 * The outcome of one permission request: the permission and whether it is held.
 */
public class HomeEvent {
    public final String name;
    public final boolean granted;

    public HomeEvent(String name, boolean granted) {
        this.name = name;
        this.granted = granted;
    }
}
