package wolverine;

/**
 * The log the host gives the Wolverine performance-level library: info lines, key/value events,
 * errors and thrown exceptions.
 */
public abstract class FmpTracker {

    public abstract void reportThrowable(Throwable throwable);

    public abstract void logInfo(String tag, String content);

    public abstract void logKeyValue(String key, String value);

    public abstract void logError(String tag, String content, Throwable throwable);
}
