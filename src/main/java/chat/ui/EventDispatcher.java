package chat.ui;

/**
 * The dispatcher of converted client-log events, one per process (LogEventRegistry.getDispatcher).
 * Nothing in the program dispatches through it yet.
 */
public final class EventDispatcher {
}
