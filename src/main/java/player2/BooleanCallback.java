/*
 * Callback that receives a single boolean state on each change.
 */
package player2;

public interface BooleanCallback {
    void onStateChanged(boolean state);
}
