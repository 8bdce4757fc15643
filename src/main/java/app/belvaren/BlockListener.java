package app.belvaren;

import org.jetbrains.annotations.NotNull;

/**
 * Callbacks from BelvaRen2. Elapsed is the end wall clock minus the start wall clock.
 */
public interface BlockListener {

    public void onBlock(long wallClock, long elapsed, long cpuElapsed, @NotNull String stackTraceInfo);

    public void onStartSampleStackTrace();

    public void onStopSampleStackTrace();
}
