// Stands in for the IM SDK's session sync callback (not served by any registry): one session sync
// from the offset it started at; finish() ends it.
package sessionsync;

public interface SessionSyncCallback {
    long getOffset();

    void finish();
}
