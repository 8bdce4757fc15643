/*
 * Log sink that forwards debug, error, info and warning messages to the app's logging library at
 * the matching level, under one fixed tag with the caller's tag as a second label.
 */
package app.util3;

import app.schedule.LogDelegate;
import com.kwai.logger.KwaiLog;

// 日志工具
public class EventBusLogger implements LogDelegate.LogSink {
 
    @Override
    public void d(String tag, String message) {
        KwaiLog.debug("KEventBusSDK",tag, message);

    }
 
    @Override
    public void e(String tag, String message) {
        KwaiLog.error("KEventBusSDK",tag, message);

    }
 
    @Override
    public void i(String tag, String message) {
        KwaiLog.info("KEventBusSDK",tag, message);

    }
 
    @Override
    public void w(String tag, String message) {
        KwaiLog.warn("KEventBusSDK",tag, message);
    }
}
