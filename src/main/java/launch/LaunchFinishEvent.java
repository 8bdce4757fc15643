package launch;

/**
 * Sent once the first screen of a cold start has been shown.
 */
public class LaunchFinishEvent {

    public final long timestamp;

    public LaunchFinishEvent(long timestamp) {
        this.timestamp = timestamp;
    }
}
