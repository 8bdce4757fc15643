package state;

/**
 * Keeps the states of a CalraRio container's tabs.
 */
public interface StateManager {
}
