/*
 * Serializes each offline-package record to JSON with GsonUtil2 and logs it as one info line under
 * one tag, prefixing check and update records so they stand apart.
 */
package report;

import java.util.List;

import logevent.LogEvent;
import logmodel.OfflineCheckItem;
import logmodel.OfflineUpdateLog;
import tools.Logger;
import webutils.GsonUtil2;

/** Writes the offline packages' check and update records to the log. */
public final class OfflineLogReporter {
    private static final String TAG = "OfflineLogReporter";

    private OfflineLogReporter() {
    }

    public static void reportCheckResult(OfflineCheckItem item) {
        Logger.info(TAG, "hy_check " + GsonUtil2.toJson(item));
    }

    /**
     * Event lists get no prefix: the line is the bare JSON array.
     */
    public static void reportEvents(List<LogEvent> events) {
        Logger.info(TAG, GsonUtil2.toJson(events));
    }

    public static void reportUpdate(OfflineUpdateLog log) {
        Logger.info(TAG, "hy_update " + GsonUtil2.toJson(log));
    }
}
