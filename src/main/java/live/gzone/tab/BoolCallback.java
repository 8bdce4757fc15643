/*
 * Single-method callback that receives a boolean change notification.
 */
package live.gzone.tab;

public interface BoolCallback {
    void onChanged(boolean changed);
}
