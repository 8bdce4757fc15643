package logging;

/**
 * Hands out the log that the device-info and comment-list code writes to.
 */
public final class DeviceInfoUtils {

    private DeviceInfoUtils() {
    }

    public static LogManager getLogger() {
        return LogManager.getInstance();
    }
}
