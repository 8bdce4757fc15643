/*
 * Callback pair through which a component reacts to being paused and resumed.
 */
package galroro;

public interface LifecycleListener {
    void onPause();

    void onResume();
}
