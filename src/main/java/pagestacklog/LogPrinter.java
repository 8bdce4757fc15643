package pagestacklog;

/**
 * Where the page stack writes its log lines, one method per level.
 */
public interface LogPrinter {
    void logD(String tag, String message);

    void logE(String tag, String message);

    void logI(String tag, String message);

    void logW(String tag, String message);
}
