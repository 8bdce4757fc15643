/*
 * Single-method callback that callers invoke once some work has finished.
 */
package callback2;

public interface Listener {
    void onFinished();
}
