package app.event;

import app.nsr.event.Event2;
import app.nsr.util.IdGenerator;

/** A listener for one event name on an NSR engine's EngineProvider, known by its id. */
public abstract class EventRegistration {
    public final int id = IdGenerator.next();
    public final String eventName;

    protected EventRegistration(String eventName) {
        this.eventName = eventName;
    }

    public int getId() {
        return id;
    }

    /** Called for each dispatched event of this listener's name. */
    public abstract void onEvent(Event2 event);
}
