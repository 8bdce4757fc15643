package com.velbeno.gifshow.listcomponent.event;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import reactive.EventSubject;
import rxbus.EventPair;
import rxbus.EventPayload;

/**
 * The event subscriptions of one list page: per event name, per presenter id, the thread mode and
 * the subject that presenter listens on.
 */
public class KsRxBusHolder {
    public final Map<String, ConcurrentHashMap<Long, EventPair<Integer, EventSubject<EventPayload>>>> subscriptions =
            new ConcurrentHashMap<>();
}
