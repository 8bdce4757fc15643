package app.util3;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers a subscriber on the app's EventBus once, and takes it off again.
 */
public final class EventBusRegistrar {
    private EventBusRegistrar() {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }
}
