/*
 * Storage contract for log records. It covers querying by filter with a limit, inserting, saving
 * or uploading lists under a tag, and taking a number of records. It also registers or removes
 * LogResultListener callbacks for a filter, a key or all events; uploads and tag listening report
 * through LogErrorHandler.
 */
package app.feed.log;

import java.util.List;
import java.util.Map;

import logstore.LogErrorHandler;
import logstore.LogResultListener;

public interface LogStorage {
    void listenForEvents(String filter, LogResultListener listener);
    List<Map<String, Object>> queryLogs(String filter, int limit);
    void insertLogs(List<Object> logs);
    void saveLogs(String tag, List<Object> logs);
    void listenForKey(String filter, LogResultListener listener);
    void listenWithCallback(String tag, LogErrorHandler handler);
    void listenAll(LogResultListener listener);
    List<Object> takeLogs(int count);
    void uploadLogs(String tag, List<Object> logs, LogErrorHandler handler);
    void unlistenAll(LogResultListener listener);
}
