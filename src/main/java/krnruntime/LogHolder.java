package krnruntime;

import logging.KrnLog;

/**
 * The KRN container log: lines by tag (a line is followed by its values), and errors with their
 * cause, written to the KRN log.
 */
public final class LogHolder {
    public static final LogHolder LOGGER = new LogHolder();

    private LogHolder() {
    }

    public void info(String tag, String message, Object... values) {
        StringBuilder line = new StringBuilder(message);
        for (Object value : values) {
            line.append(' ').append(value);
        }
        KrnLog.info(tag, line.toString());
    }

    public void error(String tag, String message, Throwable throwable) {
        KrnLog.error(tag, message, throwable);
    }
}
