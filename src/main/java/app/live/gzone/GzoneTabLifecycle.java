/*
 * Declares the create, start, stop and destroy callbacks for a Gzone tab.
 */
package app.live.gzone;

public interface GzoneTabLifecycle {
    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
