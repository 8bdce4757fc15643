package netevent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.EventListener;

/**
 * The listener factories added for the process: each call of a client that uses FACTORY gets a
 * listener from every one of them.
 */
public final class EventListenerRegistry {
    private static final List<CompositeEventListener.Factory> sFactories = new CopyOnWriteArrayList<>();

    /** Gives each call a CompositeEventListener over one listener per added factory. */
    public static final EventListener.Factory FACTORY = call -> {
        List<MetricsEventListener> listeners = new ArrayList<>();
        for (CompositeEventListener.Factory factory : sFactories) {
            listeners.add(factory.create(call));
        }
        return new CompositeEventListener(listeners);
    };

    private EventListenerRegistry() {
    }

    public static void addFactory(CompositeEventListener.Factory factory) {
        sFactories.add(factory);
    }
}
