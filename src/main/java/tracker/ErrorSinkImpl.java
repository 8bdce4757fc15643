package tracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import logging.KrnLogger;

/**
 * Collects a KRN page's errors in the order they came, each with the time it came at.
 */
public class ErrorSinkImpl implements ErrorSink {
    /** The errors so far, oldest first. */
    public final List<Entry> errors = Collections.synchronizedList(new ArrayList<>());

    public void reportError(long timeMillis, Throwable error) {
        errors.add(new Entry(timeMillis, error));
        KrnLogger.error("page error at " + timeMillis, error);
    }

    /** One error and the time it came at. */
    public static final class Entry {
        public final long timeMillis;
        public final Throwable error;

        public Entry(long timeMillis, Throwable error) {
            this.timeMillis = timeMillis;
            this.error = error;
        }
    }
}
