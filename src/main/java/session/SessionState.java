package session;

/**
 * State of a session, as reported to its result listener.
 */
public class SessionState {
}
