/*
 * Turns begin and end markers into trace entries. While TraceTask reports tracing, each call wraps
 * a CustomMarkSample in a CUSTOMTRACE TraceEntry and appends it to the shared TraceTask.entries
 * list. The two record methods differ only in the isBeginMark flag. Passing the same tag and
 * baseId to both gives samples that differ only in that flag and in their timestamp.
 */
package app.trace.model;

import com.kwai.performance.fluency.trace.monitor.TraceEntryDataType;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class CustomMarkRecorder {

    public static final CustomMarkRecorder INSTANCE = new CustomMarkRecorder();

    public static List<Long> beginStamps = new ArrayList<>();
    public static List<Long> endStamps = new ArrayList<>();
    public static List<Long> markStamps = new ArrayList<>();
    public static List<Long> tickStamps = new ArrayList<>();

    public final boolean isEnabled() {
        return TraceTask.INSTANCE.isTracing();
    }

    // 记录自定义流畅性采样数据中的"开始采集"数据项
    public final void recordBeginMark(@NotNull String tag, long baseId) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        // When tracing is off, the method returns before building anything, so a call costs little
        // more than the state check.
        if (!isEnabled()) {
            return;
        }

        // Shifts baseId into a separate id range; for example, baseId 7 gives thread id 20000007.
        long threadId = 20000000 + baseId;

        TraceTask traceRecorder = TraceTask.INSTANCE;
        CustomMarkSample sample = new CustomMarkSample(666666, threadId, "perfMonitor",
                tag, TraceTask.getTimestampUs(), true);
        // The index comes from the shared atomic counter, which gives TraceEntry.compareTo a
        // tiebreak for equal timestamps. The entry's timestamp is read separately from the
        // sample's, so the two can differ slightly.
        TraceTask.entries.add(new TraceEntry(
                TraceEntryDataType.CUSTOMTRACE, TraceTask.getTimestampUs(),
                sample,
                TraceTask.entryCounter.getAndIncrement()));
    }

    // 记录自定义流畅性采样数据中的"结束采集"数据项
    public final void recordEndMark(@NotNull String tag, long baseId) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        if (!isEnabled()) {
            return;
        }

        long threadId = 20000000 + baseId;

        TraceTask traceRecorder = TraceTask.INSTANCE;
        CustomMarkSample sample = new CustomMarkSample(666666, threadId, "perfMonitor",
                tag, TraceTask.getTimestampUs(), false);
        TraceTask.entries.add(new TraceEntry(
                TraceEntryDataType.CUSTOMTRACE, TraceTask.getTimestampUs(),
                sample,
                TraceTask.entryCounter.getAndIncrement()));
    }

}
