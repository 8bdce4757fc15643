/*
 * Wraps a popup request and its listener as a queue item with its own id; popupModel starts null
 * and is set from outside.
 */
package dd0;

import java.util.concurrent.atomic.AtomicInteger;

import j23.LinkedQueue;
import player.qos.report.BaseStargatePopup;
import player.qos.report.PopupEventListener;

/**
 * One queued popup request with its listener, and the popup model made for it once there is one.
 */
public class ParamsWrapper implements LinkedQueue.Item {
    private static final AtomicInteger NEXT_ID = new AtomicInteger();

    /**
     * The shared atomic counter hands out "1", "2" and so on in creation order, even when wrappers
     * are made on several threads.
     */
    private final String id = String.valueOf(NEXT_ID.incrementAndGet());
    private final StargateEventParams params;
    private final PopupEventListener eventListener;
    public BaseStargatePopup popupModel;

    public ParamsWrapper(StargateEventParams params, PopupEventListener eventListener) {
        this.params = params;
        this.eventListener = eventListener;
    }

    @Override
    public String getId() {
        return id;
    }

    public StargateEventParams getParams() {
        return params;
    }

    public PopupEventListener getEventListener() {
        return eventListener;
    }
}
