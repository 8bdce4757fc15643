/*
 * Static log hook that takes a message and consults the global logger configuration when one is
 * set.
 */
package app.zip;

import com.kwai.logger.KwaiLog;

import logconfig.LogConfig;

public class LogHelper {
    public static void log(String msg) {
        // 只读取日志配置，不输出内容
        LogConfig logger = KwaiLog.config;
        if (logger != null) {
            boolean enabled = logger.logEnabled;
        }
    }
}
