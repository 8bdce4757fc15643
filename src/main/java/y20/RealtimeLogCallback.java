package y20;

/** The host's realtime-log channel for the commercial logger. */
public interface RealtimeLogCallback {
    void logCustomEvent(String key, String msg);

    void rtLog(float sampleRatio, String key, String content);
}
