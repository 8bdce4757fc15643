package retry;

/** How a bubble is retried (bubble.KPopRetryController); values above 0 override the remote config. */
public class RetryPolicy {
    public int retryTimes;
    public long retryInterval;

    public int getRetryTimes() {
        return retryTimes;
    }

    public long getRetryInterval() {
        return retryInterval;
    }
}
