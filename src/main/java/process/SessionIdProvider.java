package process;

/** The id of the current scan session, which a new session replaces. */
public interface SessionIdProvider {
    String getSessionId();

    String refreshSessionId();
}
