package secondaryindex;

/** The key a hot patch uses to leave out the secondary EventBus subscriber index (app.eventbus.SubscriberIndexCollector). */
public final class SecondaryIndexRegistrar {
    private SecondaryIndexRegistrar() {
    }
}
