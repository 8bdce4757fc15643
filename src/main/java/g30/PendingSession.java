package g30;

import z20.LogEvent;

/** A session whose event is sent once the session has been idle long enough. */
public class PendingSession {

    private final String sessionId;
    public final LogEvent event;
    public final boolean success;
    public final long flushInterval;

    public PendingSession(String sessionId, LogEvent event, boolean success, long flushInterval) {
        this.sessionId = sessionId;
        this.event = event;
        this.success = success;
        this.flushInterval = flushInterval;
    }

    public String getSessionId() {
        return sessionId;
    }
}
