/*
 * Static process-wide state: a per-thread timestamp plus shared flags, a count and a start time.
 * Instances carry none of it.
 */
package app.state4;

public class LocalState {
    public static final ThreadLocal<Long> timestamps = new ThreadLocal<>();
    public static boolean active = false;
    public static int count = 0;
    public static long startTime = 0L;
    public static boolean paused = false;

    public LocalState() {
    }

    public LocalState(Builder builder) {
    }

    public static class Builder {
    }
}
