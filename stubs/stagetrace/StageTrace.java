package stagetrace;

/**
 * Stand-in for the stage-trace library: marks the beginning and end of a page's stages.
 */
public interface StageTrace {
    void begin(Stage stage);

    void begin(Stage stage, long time);

    void end(Stage stage);

    void end(Stage stage, long time);

    void appendExtra(String key, String value);

    /** Drops the stages recorded so far. */
    void abort();
}
