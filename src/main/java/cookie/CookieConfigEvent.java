/*
 * Event type with no fields; each CookieManager2 listens for it on RxBus to fetch cookies again.
 */
package cookie;

import eventbus.BaseEvent;

public final class CookieConfigEvent extends BaseEvent {
}
