// Stands in for the IM SDK's session listener (not served by any registry): told when a session
// list sync is sent and when one completes.
package imlistener;

public interface SessionListener {
    void onSessionSync(long offset);

    void onSessionSyncComplete(long offset, boolean notifyClient, int code);
}
