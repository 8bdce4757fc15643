package com.velbeno.gifshow.listcomponent.event;

import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;

import list.component.PageDurationCalculator;

import reactive.EventSubject;
import rxbus.EventPair;
import rxbus.EventPayload;

/**
 * One presenter's view of its page's events: what it subscribes is kept under its id, and a post
 * reaches every presenter of the page that subscribed the name.
 */
public class ListEventBus {
    public final KsRxBusHolder rxBusHolder;
    public final long id;

    public ListEventBus(PageDurationCalculator host, long id) {
        this.rxBusHolder = host.getRxBusHolder();
        this.id = id;
    }

    /** The events of this name, delivered on the posting thread (mode 0). */
    public Observable<EventPayload> observe(String name) {
        ConcurrentHashMap<Long, EventPair<Integer, EventSubject<EventPayload>>> byId =
                rxBusHolder.subscriptions.get(name);
        if (byId == null) {
            byId = new ConcurrentHashMap<>();
            ConcurrentHashMap<Long, EventPair<Integer, EventSubject<EventPayload>>> existing =
                    ((ConcurrentHashMap<String, ConcurrentHashMap<Long, EventPair<Integer, EventSubject<EventPayload>>>>)
                            rxBusHolder.subscriptions).putIfAbsent(name, byId);
            if (existing != null) {
                byId = existing;
            }
        }
        EventPair<Integer, EventSubject<EventPayload>> pair = byId.get(id);
        if (pair == null) {
            pair = new EventPair<>(0, new EventSubject<>());
            byId.put(id, pair);
        }
        return pair.second.toObservable();
    }

    public void post(String name, Object data) {
        ConcurrentHashMap<Long, EventPair<Integer, EventSubject<EventPayload>>> byId =
                rxBusHolder.subscriptions.get(name);
        if (byId == null) {
            return;
        }
        EventPayload payload = new EventPayload(name, data, id);
        for (EventPair<Integer, EventSubject<EventPayload>> pair : byId.values()) {
            pair.second.emit(payload);
        }
    }
}
