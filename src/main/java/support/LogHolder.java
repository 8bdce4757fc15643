package support;

import android.text.TextUtils;

import logging.Logger;

/** The multi-tab pages' log: a line is the parts given, joined by spaces. */
public final class LogHolder {
    public static final LogHolder LOGGER = new LogHolder();

    private LogHolder() {
    }

    public void info(String tag, Object... parts) {
        Logger.info(tag, TextUtils.join(" ", parts));
    }

    public void error(String tag, String message, Throwable error) {
        Logger.error(tag, message, error);
    }
}
