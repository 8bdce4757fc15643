/*
 * Single-method callback that receives one int value.
 */
package app.ui.widget;

public interface ValueListener {
    void onValue(int value);
}
