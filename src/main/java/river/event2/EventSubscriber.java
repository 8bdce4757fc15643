package river.event2;

import com.kwai.river.core.common.RiverOrigin;

import app.river.options.ScopeOptions;

/**
 * One registration of a listener for an event name. A one-shot subscriber stops accepting events
 * once it has been released after its first delivery.
 */
public class EventSubscriber {
    public final String eventName;
    /** Where the subscription was made. */
    public final RiverOrigin origin;
    public final EventListener2 listener;
    public final boolean once;
    public volatile boolean released;

    public EventSubscriber(String eventName, RiverOrigin origin, EventListener2 listener, boolean once) {
        this.eventName = eventName;
        this.origin = origin;
        this.listener = listener;
        this.once = once;
    }

    public EventListener2 getListener() {
        return listener;
    }

    /** True while this subscriber takes events of eventName. */
    public boolean accepts(String eventName, RiverOrigin origin, boolean syncDispatch, ScopeOptions options) {
        return !released && this.eventName.equals(eventName);
    }

    /** Called after each delivery: a one-shot subscriber is done after its first. */
    public void release() {
        if (once) {
            released = true;
        }
    }
}
