package logging;

/**
 * Hands out the log that the device-info and comment-list code writes to.
 */
public final class DeviceInfoUtils {
    private static final DeviceInfoUtils INSTANCE = new DeviceInfoUtils();

    private DeviceInfoUtils() {
    }

    public static LogManager getLogger() {
        return LogManager.getInstance();
    }

    public static DeviceInfoUtils getInstance() {
        return INSTANCE;
    }

    public void logInfo(String tag, String message) {
        getLogger().info(tag, message);
    }

    public void logDebug(String tag, String message) {
        getLogger().debug(tag, message);
    }
}
