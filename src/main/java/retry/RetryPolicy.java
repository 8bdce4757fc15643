package retry;

/** How a bubble is retried (bubble.KPopRetryController). */
public class RetryPolicy {
}
