package app.feed.log;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

/**
 * The element event log of a page: its element, and the log of the page it was opened from.
 */
public class ElementLog {
    public ClientEvent.ElementPackage elementPackage;
    public ElementLog parent;
}
