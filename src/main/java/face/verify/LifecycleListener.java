/*
 * Three argument-less lifecycle hooks: start, stop and destroy.
 */
package face.verify;

public interface LifecycleListener {
    void onStart();

    void onStop();

    void onDestroy();
}
