package kanasconfig;

/** Stand-in for the Kanas analytics SDK (not served): hears the SDK's own log lines and errors. */
public interface LogListener {
    void onLog(String tag, String event);

    void onError(Throwable throwable);
}
