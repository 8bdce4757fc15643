package com.velbeno.gifshow.calvelio;

/** Posted on the EventBus when a free-traffic activation ends. */
public class CalveLioActivateEvent {
    public enum Status {
        SUCCESS,
        FAILED
    }

    public final Status status;

    public CalveLioActivateEvent(Status status) {
        this.status = status;
    }
}
