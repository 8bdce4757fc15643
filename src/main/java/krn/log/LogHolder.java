package krn.log;

import krnlog.KrnLogger;

/**
 * The KRN container's log.
 */
public final class LogHolder {
    private LogHolder() {
    }

    public static void logInfo(String tag, String message) {
        KrnLogger.getInstance().info(tag, message);
    }

    /** An error line with the page it is about. */
    public static void logError(String tag, String message, Object launchModel) {
        KrnLogger.logError(tag, message + " " + launchModel, null);
    }
}
