package retry;

/** The remote bubble retry settings (config.ConfigCenter): how often and how far apart. */
public class RetryConfig {
    public int retryTimes;
    public long retryInterval;

    public int getRetryTimes() {
        return retryTimes;
    }

    public long getRetryInterval() {
        return retryInterval;
    }
}
