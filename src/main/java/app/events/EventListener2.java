package app.events;

/**
 * Marks the receiver of the app's events that passes them on to the JS pages.
 */
public interface EventListener2 {
}
