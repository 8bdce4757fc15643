/*
 * Every call returns the same shared Logger.INSTANCE; nothing is created.
 */
package log;

import logging.Logger;

/** The program's logger. */
public final class LoggerFactory {
    private LoggerFactory() {
    }

    public static Logger getLogger() {
        return Logger.INSTANCE;
    }
}
