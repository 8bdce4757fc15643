package c30;

/** Receives every entry that the commercial logger reports, with its level ("E", "W", "I"). */
public interface EventTracker {
    void track(String level, String module, String msg, Throwable throwable);
}
