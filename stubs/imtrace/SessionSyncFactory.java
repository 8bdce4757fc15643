// Stands in for the IM SDK's sync trace factory (not served by any registry): it starts a session
// sync callback for a business and offset, and names a message's trace segment.
package imtrace;

import logging.KwaiLogger;

import sessionsync.SessionSyncCallback;

public final class SessionSyncFactory {
    private SessionSyncFactory() {
    }

    public static SessionSyncCallback create(final String subBiz, final long offset) {
        final long start = System.currentTimeMillis();
        return new SessionSyncCallback() {
            private boolean finished;

            @Override
            public long getOffset() {
                return offset;
            }

            @Override
            public synchronized void finish() {
                if (!finished) {
                    finished = true;
                    KwaiLogger.info("SessionSync", "subBiz=" + subBiz + " offset=" + offset
                            + " cost=" + (System.currentTimeMillis() - start));
                }
            }
        };
    }

    /** The segment key of a message's trace, e.g. "chat_42" for the main business and seq 42. */
    public static String traceKey(String subBiz, long clientSeq) {
        return (subBiz == null ? "" : subBiz) + "chat_" + clientSeq;
    }
}
