package com.kwai.yoda.bridge;




/**
 * One page session of a web view: ready once its page has finished loading.
 */
public class YodaSession {
    private volatile boolean ready;

    public boolean isReady() {
        return ready;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    /** What a session hears of its web view; each event does nothing unless overridden. */
    public interface SessionCallbacks {
    }
}
