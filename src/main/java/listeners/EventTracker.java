package listeners;

/** Tracks the events that the ListenerRegistry hands to its listeners. */
public interface EventTracker {
}
