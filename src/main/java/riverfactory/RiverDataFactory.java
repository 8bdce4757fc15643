package riverfactory;

/**
 * The hot-patch key under which RiverEventPoster lets a patch build the event payload.
 */
public final class RiverDataFactory {
    public static final RiverDataFactory INSTANCE = new RiverDataFactory();

    private RiverDataFactory() {
    }
}
