package logcore;

import com.kuaishou.client.log.packages.nano.ClientLog;

/**
 * The default answers of Logger3's checks: not a debug or test build, realtime upload off, the log
 * on, and every report sent.
 */
public final class Logger3Defaults {

    private Logger3Defaults() {
    }

    public static boolean isDebugMode(Logger3 logger) {
        return false;
    }

    public static boolean isTestEnv(Logger3 logger) {
        return false;
    }

    public static boolean shouldReport(Logger3 logger, ClientLog.ReportEvent reportEvent) {
        return true;
    }

    public static boolean isRealtimeEnabled(Logger3 logger) {
        return false;
    }

    public static boolean isEnabled(Logger3 logger) {
        return true;
    }
}
