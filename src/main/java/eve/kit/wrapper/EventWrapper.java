package eve.kit.wrapper;

/**
 * Posts log events to the eve engine through the kit's pending delegate, so that events that come
 * before the kit has loaded wait for it (EveKitConfig).
 */
public final class EventWrapper {
    public static final EventWrapper instance = new EventWrapper();

    public static PendingInstanceDelegate pendingDelegate = EveKitConfig.instance.getPending();

    private EventWrapper() {
    }
}
