/*
 * Event type that carries no data beyond being a BaseEvent.
 */
package nsr.event;

import eventbus.BaseEvent;

public final class EmptyEvent extends BaseEvent {
}
