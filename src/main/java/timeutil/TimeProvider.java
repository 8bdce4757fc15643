package timeutil;

/**
 * The clock the switch logs stamp their events with: the device's wall clock in milliseconds.
 */
public final class TimeProvider {
    public static final TimeProvider INSTANCE = new TimeProvider();

    private TimeProvider() {
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
