package app.trace.registry;

import java.util.Collection;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import app.trace.hub.KrnHub;

/** The listeners of one TraceListenerHub, each held once, in the order added. */
public class ServiceHolder {
    public final Set<KrnHub> listeners = new CopyOnWriteArraySet<>();
    /** The same set, as the hub counts it. */
    public final Collection<KrnHub> services = listeners;

    public int count(Collection<KrnHub> services) {
        return services.size();
    }
}
