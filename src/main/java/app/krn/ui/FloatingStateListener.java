/*
 * Two callbacks, onShow and onHide, that take no arguments and return nothing.
 */
package app.krn.ui;

public interface FloatingStateListener {
    void onShow();

    void onHide();
}
