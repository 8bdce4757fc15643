/*
 * Callback that receives a new enabled flag through setEnabled.
 */
package refresh.callback;

public interface ToggleListener {
    void setEnabled(boolean enabled);
}
