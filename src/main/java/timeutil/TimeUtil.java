package timeutil;

/** The messaging code's clock: the device's wall clock in milliseconds. */
public final class TimeUtil {
    private TimeUtil() {
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
