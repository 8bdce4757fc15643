// Stands in for the IM SDK's channel event base (not served by any registry): an IM event about a
// channel or a pass-through payload.
package ua1;

import imevent.ImEvent;

public class ChannelEvent extends ImEvent {
}
