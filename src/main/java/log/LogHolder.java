package log;

import logging.Logger;

/** The KRN library loader's log. */
public final class LogHolder {
    public static final Logger logger = Logger.INSTANCE;

    private LogHolder() {
    }
}
