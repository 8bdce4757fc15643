/*
 * Declares paired callbacks for the start and the end of a drag.
 */
package app.ui.pager;

public interface OnDragStateListener {
    void onDragStart();

    void onDragEnd();
}
