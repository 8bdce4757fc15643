package app.monitor;

/**
 * A unit of work whose messages a MessageCallback follows.
 */
public interface MessageTask {
}
