package logmodel;

import java.util.UUID;

/**
 * A log session: the id that the events logged during one run of the app share.
 */
public final class LogSession {

    private static final LogSession CURRENT = new LogSession(UUID.randomUUID().toString());

    private final String mId;

    public LogSession(String id) {
        mId = id;
    }

    /** The session of this run of the app. */
    public static LogSession current() {
        return CURRENT;
    }

    public String getId() {
        return mId;
    }
}
