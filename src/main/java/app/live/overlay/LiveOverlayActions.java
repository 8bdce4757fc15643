package app.live.overlay;

import app.factory.Readiness;

import session.SessionHolder;

/**
 * Overlay controls and accessors. Retry count and priority are plain ints with no declared range,
 * so any bounds come from each implementation.
 */
public interface LiveOverlayActions extends Readiness {

    // ========== Action Methods ==========

    /**
     * Dismisses the current live overlay.
     */
    void dismissOverlay();

    /**
     * Resets overlay state.
     */
    void resetOverlayState();

    // ========== Service Methods ==========

    /**
     * Returns the live overlay session holder.
     */
    SessionHolder getSessionHolder();

    // ========== Accessor Methods ==========

    /**
     * Returns the retry count for overlay operations.
     */
    int getRetryCount();

    /**
     * Returns the overlay title/label.
     */
    String getOverlayTitle();

    /**
     * Returns the overlay priority level.
     */
    int getOverlayPriority();
}
