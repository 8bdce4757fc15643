package app.event;

import java.util.ArrayList;
import java.util.List;

import app.nsr.event.Event2;

/**
 * The event hub of one NSR engine: it hands each dispatched event to the listeners of its name.
 * Listeners added while an event is being dispatched wait in pendingListeners until it ends.
 */
public class EngineProvider {
    public final List<EventRegistration> listeners = new ArrayList<>();
    public final List<EventRegistration> pendingListeners = new ArrayList<>();
    private int dispatching;

    public void addListener(EventRegistration registration) {
        if (dispatching > 0) {
            pendingListeners.add(registration);
        } else {
            listeners.add(registration);
        }
    }

    public void removeListener(EventRegistration registration) {
        if (!listeners.remove(registration)) {
            pendingListeners.remove(registration);
        }
    }

    public void dispatch(Event2 event) {
        dispatching++;
        try {
            for (EventRegistration registration : new ArrayList<>(listeners)) {
                if (event.name.equals(registration.eventName) && listeners.contains(registration)) {
                    registration.onEvent(event);
                }
            }
        } finally {
            dispatching--;
        }
        if (dispatching == 0 && !pendingListeners.isEmpty()) {
            listeners.addAll(pendingListeners);
            pendingListeners.clear();
        }
    }
}
