package router;

/** A registered route: the page (its class's canonical name) that a route key leads to. */
public class RouteEntry {
    public final String targetCanonicalName;

    public RouteEntry(String targetCanonicalName) {
        this.targetCanonicalName = targetCanonicalName;
    }
}
