/*
 * Interface of four independent boolean state queries for callers to poll.
 */
package app.callbacks;

public interface StateChecker {
    boolean isAttached();

    boolean isEnabled();

    boolean isReady();

    boolean isSelected();
}
