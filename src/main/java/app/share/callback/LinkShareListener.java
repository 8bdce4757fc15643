package app.share.callback;

/** Told how sharing a resource link ended. */
public interface LinkShareListener {
    /** The share failed with this code (404: no app can share the link). */
    void onFailed(int code);
}
