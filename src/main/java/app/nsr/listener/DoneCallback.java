/*
 * Callback with no arguments that signals that an operation has completed.
 */
package app.nsr.listener;

public interface DoneCallback {
    void onDone();
}
