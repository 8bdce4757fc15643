package app.monitor;

/**
 * Receives each main-looper message log line that MonitorTracer samples: the wall and thread-CPU
 * clocks at that moment and the line (">>>>> Dispatching ..." or "<<<<< Finished ...").
 */
public interface LoginPresenter {
    void onSample(long wallClock, long line, long cpuClock, String message);
}
