package g30;

/**
 * A logging session of the commercial logger that waits for its delayed flush.
 */
public class PendingSession {
}
