// Stands in for the IM SDK's session sync callback of a caller (not served by any registry): told
// when its sync starts or is requested, and when it completes with a code.
package imlistener;

public interface SessionCallback {
    void onStart();

    void onSyncRequested();

    void onComplete(boolean notifyClient, int code);
}
