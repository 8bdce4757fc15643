/*
 * Callback receiving a boolean state together with an int type code.
 */
package app.photo.callback2;

public interface StateChangeCallback {
    void onStateChanged(boolean state, int type);
}
