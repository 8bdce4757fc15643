package pagelog;

import app.pagehelper.PageLogDelegate;
import pagestacklog.LogPrinter;

/**
 * Logger of the page framework; delegate (the app's PageLogDelegate) writes the lines.
 */
public final class PageLogger {
    public static final PageLogger INSTANCE = new PageLogger();
    public static LogPrinter delegate = new PageLogDelegate();

    private PageLogger() {
    }

    public void info(String tag, String message) {
        delegate.logI(tag, message);
    }

    public void error(String tag, String message) {
        delegate.logE(tag, message);
    }
}
