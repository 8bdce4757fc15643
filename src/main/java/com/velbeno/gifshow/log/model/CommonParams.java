package com.velbeno.gifshow.log.model;

/**
 * Parameters that ride along with a logged event.
 */
public class CommonParams {

    /** The service (business) that logs the event. */
    public String mServiceName;
}
