package inference.scheduler.perf;

/**
 * The per-inference processor records of the scheduler's perf recorder, by session.
 */
public class RecorderState {
    public static final Companion Companion = new Companion();

    public final String sessionId;

    public RecorderState(String sessionId) {
        this.sessionId = sessionId;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
