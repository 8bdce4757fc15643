package aegon.chrome.net;

import java.util.Date;

/**
 * Stand-in for the Aegon network stack's finished-request record (its native library is not
 * available): only the timing metrics that its listeners read.
 */
public abstract class RequestFinishedInfo {

    /** The timing and size figures of one finished request. */
    public abstract static class Metrics {
        /** When the request started, or null. */
        public abstract Date getRequestStart();

        /** When the request ended, or null. */
        public abstract Date getRequestEnd();

        /** The bytes received, or null. */
        public abstract Long getReceivedByteCount();
    }
}
