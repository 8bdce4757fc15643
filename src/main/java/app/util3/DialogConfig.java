package app.util3;

/**
 * Settings of one install behind a dialog: whether a failed install is retried by itself, and
 * how many times at most.
 */
public class DialogConfig {
    public boolean autoRetry;
    public int maxRetryCount;
}
