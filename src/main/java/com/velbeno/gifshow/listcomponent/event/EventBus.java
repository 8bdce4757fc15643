package com.velbeno.gifshow.listcomponent.event;

/** The event bus of one component list page, handed to its components as "KS_BUS". */
public class EventBus {
}
