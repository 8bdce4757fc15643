package primaryindex;

/** The key a hot patch uses to leave out the primary EventBus subscriber index (app.eventbus.SubscriberIndexCollector). */
public final class PrimaryIndexRegistrar {
    private PrimaryIndexRegistrar() {
    }
}
