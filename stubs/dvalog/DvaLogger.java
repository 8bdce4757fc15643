package dvalog;

/** Stand-in for the plugin host's (Dva) logger contract: the app hands it an implementation. */
public interface DvaLogger {
    void verbose(String message);

    void debug(String message);

    void info(String message);

    void error(String message, Throwable error);
}
