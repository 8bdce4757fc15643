/*
 * Event type with no fields; only its class identifies it.
 */
package cookie;

import eventbus.BaseEvent;

public final class CookieClearEvent extends BaseEvent {
}
