package com.velbeno.gifshow.listcomponent.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** The event bus of one component list page, handed to its components as "KS_BUS". */
public class EventBus {
    private final PublishSubject<Event> events = PublishSubject.create();
    private final Map<String, Event> stickyEvents = new ConcurrentHashMap<>();

    /**
     * Sends a named event with its payload to the components; a sticky one is also kept and handed
     * to those that subscribe later.
     */
    public void emit(String name, Object payload, boolean sticky) {
        Event event = new Event(name, payload);
        if (sticky) {
            stickyEvents.put(name, event);
        }
        events.onNext(event);
    }

    /** Sends a named event with no payload. */
    public void post(String name) {
        emit(name, null, false);
    }

    /** The events of one name, the kept sticky one first. */
    public Observable<Event> toObservable(String name) {
        Observable<Event> named = events.filter(event -> event.name.equals(name));
        Event sticky = stickyEvents.get(name);
        return sticky == null ? named : named.startWith(sticky);
    }

    public static final class Event {
        public final String name;
        public final Object payload;

        public Event(String name, Object payload) {
            this.name = name;
            this.payload = payload;
        }
    }
}
