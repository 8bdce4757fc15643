/*
 * Listener for thread tracing: query methods tell whether tracing is on or paused and whether a
 * thread name is ignored, while callbacks receive thread start, section start and thread finish,
 * and reset.
 */
package app.monitor;

import org.jetbrains.annotations.NotNull;

@kotlin.Metadata
public interface ThreadTraceListener {

    // Default bodies of the optional callbacks; they do nothing.
    final class ThreadTraceListenerDefaults {
        /**
         * The listener comes as the first argument so an implementation can delegate to these
         * empty bodies.
         */
        public static void onSectionStart(
                ThreadTraceListener listener, int threadId, @NotNull String threadName, long cpuTimeNs, long wallTimeUs, @NotNull String section) {
        }

        public static void onThreadStart(
                ThreadTraceListener listener, int threadId, @NotNull String threadName, long cpuTimeNs, long wallTimeUs) {
        }
    }

    boolean isPaused();

    boolean isThreadIgnored(@NotNull String threadName);

    boolean isTracing();

    void onSectionStart(int threadId, @NotNull String threadName, long cpuTimeNs, long wallTimeUs, @NotNull String section);

    void onThreadFinish(@NotNull String threadName);

    void onThreadStart(int threadId, @NotNull String threadName, long cpuTimeNs, long wallTimeUs);

    void reset();
}
