/*
 * The host implements this sink for performance monitor output. Alerts and messages carry a code
 * and an optional extra, exceptions are grouped under integer keys, and key-value or key-object
 * pairs carry a boolean flag. DefaultImpls holds the static helper that Kotlin callers reach when
 * they leave out recordKeyValue's flag.
 */
package app.monitor;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Where the performance monitors send alerts, messages, events and key values.
 */
public interface MonitorReporter {

    void recordAlert(@NotNull String message, int code, @Nullable String extra);

    void recordMessage(@NotNull String message, int code, @Nullable String extra);

    void reportEvent(@NotNull MonitorEvent event);

    void reportExceptions(@NotNull Map<Integer, ? extends List<String>> exceptionMessages);

    void reportKeyValue(@NotNull String key, @Nullable String value, boolean flag);

    void recordKeyValue(@NotNull String key, @Nullable String value, boolean flag);

    void reportKeyObject(@NotNull String key, @Nullable Object value, boolean flag);

    /** Kotlin default arguments: bit 4 of mask leaves flag at its default, false. */
    final class DefaultImpls {

        private DefaultImpls() {
        }

        public static void recordKeyValue$default(MonitorReporter reporter, String key, String value,
                boolean flag, int mask, Object unused) {
            // Bit 1<<2 marks the third parameter, flag; key and value use bits 0 and 1, which this
            // helper never defaults. For example, mask 4 calls recordKeyValue(key, value, false)
            // whatever flag was passed.
            if ((mask & 4) != 0) {
                flag = false;
            }
            reporter.recordKeyValue(key, value, flag);
        }
    }
}
