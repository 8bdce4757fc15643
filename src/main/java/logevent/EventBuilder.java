package logevent;

import com.kuaishou.client.log.event.packages.nano.ClientEvent;

import event.ClickEventBuilder;

/** Builds the log event of a settings action and its result status. */
public final class EventBuilder {

    private EventBuilder() {
    }

    public static ClickEventBuilder build(int status, String action) {
        ClientEvent.ElementPackage element = new ClientEvent.ElementPackage();
        element.action2 = action;
        element.status = status;
        return new ClickEventBuilder().setElementPackage(element);
    }
}
