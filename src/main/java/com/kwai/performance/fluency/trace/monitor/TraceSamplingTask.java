/*
 * Samples thread stacks in a loop, appending timestamped entries to TraceTask's shared entry
 * queue, which TraceDrainTask empties. Each full round writes a begin mark, then unwinds the
 * selected Java threads. When tid collection and fast unwind are both on, it also removes each
 * thread's kernel tid from a set read from /proc/self/task. The native pass then unwinds the tids
 * left in the set. The round ends with an end mark and a sleep corrected for the round's cost and
 * the previous oversleep. The loop stops when the time limit passes, which also submits
 * TraceEndTask, or when SamplingScheduler.enabled is true. After either stop it appends one
 * ENDMARK entry.
 */
package com.kwai.performance.fluency.trace.monitor;

import android.os.Looper;
import android.os.Process;
import android.util.Log;

import com.kwai.performance.fluency.performance.utils.SleepUtils;
import com.kwai.performance.fluency.performance.utils.ThreadPriority;
import com.kwai.performance.fluency.trace.monitor.config.TraceConfigModel;
import com.kwai.performance.stability.fastunwind.BacktraceUtil;

import app.trace.model.AnalyticsHub;
import app.trace.model.CustomMarkRecorder;
import app.trace.model.CustomMarkSample;
import app.trace.model.TraceThread;
import app.trace.model.SamplingScheduler;
import app.trace.model.ThreadBacktraceSample;
import app.trace.model.TraceEntry;
import app.trace.model.TraceTask;

import anrutils.AnrEnvUtils;

import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

import executor.TaskExecutor;

import kotlin.collections.ArraysKt;

import nativeutil.NativeSwitch;

public final class TraceSamplingTask implements Runnable {
    public static final TraceSamplingTask INSTANCE = new TraceSamplingTask();

    @Override
    public final void run() {
        try {
            SamplingScheduler scheduler = SamplingScheduler.INSTANCE;
            Objects.requireNonNull(scheduler);
            // The start time is in milliseconds, and only the time-limit check uses it.
            TraceTask.beginTime = TraceTask.INSTANCE.nowMillis();
            // time actually slept in the previous round, used to correct the next sleep
            long lastSleep = scheduler.getSampleIntervalMs() * 1000;
            // sleep requested in the previous round, compared with lastSleep
            long lastIntended = lastSleep;
            // Numbers the sampling rounds for the begin and end mark labels, for example "count:0"
            // for the first round.
            int count = 0;
            while (true) {
                // In ring-buffer mode there is no time limit, and old entries are trimmed instead.
                if (!TraceTask.INSTANCE.isRingBuffer()) {
                    // Integer division truncates, so 6,500 ms elapsed counts as 6 seconds.
                    long elapsedSeconds = (TraceTask.INSTANCE.nowMillis() - TraceTask.beginTime) / 1000;
                    TraceConfigModel model = TraceTask.getConfig();
                    // Without a config the limit is 5 seconds. The check is strict, so with the
                    // default it triggers once 6 whole seconds have passed, that is 6,000 ms.
                    if (elapsedSeconds > (model == null ? 5L : model.timeLimit)) {
                        // Ending runs on the executor, and the break still leads to the ENDMARK
                        // entry after the loop.
                        TaskExecutor.execute(TraceEndTask.INSTANCE);
                        break;
                    }
                }
                // This flag is checked before every round, and when it is true the loop ends
                // without submitting TraceEndTask.
                if (SamplingScheduler.enabled) {
                    break;
                }
                TraceConfigModel traceConfigModel = TraceTask.traceConfig;
                // A null config means full sampling. In custom-only mode each round is just a 1 s
                // sleep, but the limit and flag checks still run every second.
                if (traceConfigModel == null ? false : traceConfigModel.onlyCustomTrace) {
                    Thread.sleep(1000);
                } else {
                    // Kernel tids of this process. The set stays empty unless tid collection and
                    // fast unwind are both on, and only then does the native pass use it.
                    LinkedHashSet linkedHashSet = new LinkedHashSet();
                    if (TraceTask.INSTANCE.isTidCollectionEnabled() && TraceTask.INSTANCE.isFastUnwindEnabled()) {
                        try {
                            linkedHashSet = new LinkedHashSet();
                            // Each directory under /proc/self/task is named by a thread's tid.
                            File[] listFiles = new File("/proc/self/task/").listFiles();
                            // A null listing throws here and lands in the catch below.
                            Intrinsics.checkNotNull(listFiles);
                            int length = listFiles.length;
                            int taskIndex = 0;
                            while (taskIndex < length) {
                                File f = listFiles[taskIndex];
                                taskIndex++;
                                if (f.isDirectory()) {
                                    String name = f.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "f.name");
                                    // A non-numeric name also throws and is handled by the same
                                    // catch.
                                    linkedHashSet.add(Integer.valueOf(Integer.parseInt(name)));
                                }
                            }
                        } catch (Throwable throwable) {
                            Intrinsics.stringPlus("getThreadTidList:", Log.getStackTraceString(throwable));
                            // Any failure discards the partial set, so the native pass samples
                            // nothing this round.
                            linkedHashSet = new LinkedHashSet();
                        }
                    }
                    long roundStart = TraceTask.getTimestampUs();
                    // The begin mark is paired with the end mark written after both passes, which
                    // has the same id and label but a false flag.
                    CustomMarkSample customMarkSample = new CustomMarkSample(666666, 20000000L, "sampling", Intrinsics.stringPlus("count:", Integer.valueOf(count)), roundStart, true);
                    // entryCounter gives each entry an increasing sequence number across the whole
                    // trace.
                    TraceTask.entries.add(new TraceEntry(TraceEntryDataType.CUSTOMTRACE, roundStart, customMarkSample, TraceTask.entryCounter.getAndIncrement()));
                    // The Java pass is timed from here, and its length goes into markStamps.
                    long javaPassStart = TraceTask.getTimestampUs();
                    Thread[] sampledThreads;
                    // Main-thread-only mode samples just the looper's thread, and it also skips
                    // the native pass.
                    if (TraceTask.INSTANCE.isMainThreadOnly()) {
                        Thread mainThread = Looper.getMainLooper().getThread();
                        Intrinsics.checkNotNullExpressionValue(mainThread, "getMainLooper().thread");
                        sampledThreads = new Thread[]{mainThread};
                    } else {
                        Object first = AnrEnvUtils.getThreadList().first;
                        Intrinsics.checkNotNullExpressionValue(first, "{\n      AnrEnvUtils.getThreadList().first\n    }");
                        sampledThreads = (Thread[]) first;
                    }
                    int threadCount = sampledThreads.length;
                    for (int threadIndex = 0; threadIndex < threadCount; threadIndex++) {
                        Thread thread = sampledThreads[threadIndex];
                        if (TraceTask.INSTANCE.isTidCollectionEnabled() && TraceTask.INSTANCE.isFastUnwindEnabled()) {
                            CustomMarkRecorder recorder = CustomMarkRecorder.INSTANCE;
                            recorder.recordBeginMark("getThreadSystemTid", 3L);
                            ThreadPriority threadPriority = ThreadPriority.INSTANCE;
                            Objects.requireNonNull(threadPriority);
                            Intrinsics.checkParameterIsNotNull(thread, "thread");
                            NativeSwitch nativeSwitch = NativeSwitch.INSTANCE;
                            // the kernel tid is read from the native thread object at an offset found once from the current thread
                            int tid = 0;
                            // When the native switch is active the tid stays 0. Removing 0 leaves
                            // the thread's real tid in the set, so that thread is also sampled in
                            // the native pass.
                            if (!nativeSwitch.isActive()) {
                                boolean offsetKnown = true;
                                // The value -1 means the offset is unknown. It is searched once in
                                // the current thread's native object for Process.myTid() and then
                                // cached in the static field. If the search fails, it is retried
                                // for the next thread.
                                if (ThreadPriority.tidOffset == -1L) {
                                    Thread current = Thread.currentThread();
                                    Intrinsics.checkExpressionValueIsNotNull(current, "currentThread");
                                    long currentPeer = threadPriority.getNativePeer(current);
                                    // A zero native peer leaves the offset unknown, and the tid
                                    // stays 0.
                                    if (currentPeer == 0L) {
                                        offsetKnown = false;
                                    } else {
                                        ThreadPriority.tidOffset = nativeSwitch.isActive() ? -1L : ThreadPriority.searchMemory(currentPeer, 32L, Process.myTid());
                                        offsetKnown = ThreadPriority.tidOffset != -1L;
                                    }
                                }
                                if (offsetKnown) {
                                    long peer = threadPriority.getNativePeer(thread);
                                    if (peer != 0L) {
                                        // The tid is read at peer plus the cached offset, so the
                                        // offset found from one thread is applied to all of them.
                                        tid = ThreadPriority.getTidFromAddress(peer + ThreadPriority.tidOffset);
                                    }
                                }
                            }
                            // Removing the Java thread's tid keeps it from being unwound again in
                            // the native pass.
                            linkedHashSet.remove(Integer.valueOf(tid));
                            recorder.recordEndMark("getThreadSystemTid", 3L);
                        }
                        Objects.requireNonNull(SamplingScheduler.INSTANCE);
                        boolean isOwnThread;
                        // A null thread is treated like one of the tracer's own threads and is
                        // skipped.
                        if (thread == null) {
                            isOwnThread = true;
                        } else {
                            Objects.requireNonNull(SamplingScheduler.INSTANCE);
                            // The sampler thread and the drain dispatcher thread are never
                            // sampled.
                            isOwnThread = Intrinsics.areEqual(thread, SamplingScheduler.samplerThread);
                            if (!isOwnThread) {
                                AnalyticsHub analyticsHub = AnalyticsHub.AnalyticsDispatcher;
                                Objects.requireNonNull(analyticsHub);
                                isOwnThread = Intrinsics.areEqual(thread, AnalyticsHub.dispatcherThread);
                            }
                        }
                        if (!isOwnThread && !TraceTask.INSTANCE.isSkipRunningCheck()) {
                            CustomMarkRecorder markRecorder = CustomMarkRecorder.INSTANCE;
                            markRecorder.recordBeginMark("runningCheck", 2L);
                            boolean equals = thread.getState().equals(Thread.State.RUNNABLE);
                            markRecorder.recordEndMark("runningCheck", 2L);
                            // With onlyRunnable off, every thread passes this check. With it on,
                            // only threads in the RUNNABLE state are unwound.
                            if (!TraceTask.INSTANCE.isOnlyRunnable() || equals) {
                                Pattern pattern = TraceTask.threadNamePattern;
                                // A null pattern accepts every thread. Otherwise matches()
                                // requires the whole thread name to match, not just part of it.
                                if (pattern == null || pattern.matcher(thread.getName()).matches()) {
                                    String beginMarkName = thread.getName();
                                    Intrinsics.checkNotNullExpressionValue(beginMarkName, "threadItem.name");
                                    markRecorder.recordBeginMark(beginMarkName, 1L);
                                    Objects.requireNonNull(SamplingScheduler.INSTANCE);
                                    Object traceElements;
                                    if (TraceTask.INSTANCE.isFastUnwindEnabled()) {
                                        TraceConfigModel currentTraceConfig = TraceTask.traceConfig;
                                        Boolean dumpJavaNative = currentTraceConfig == null ? false : currentTraceConfig.dumpJavaNative;
                                        // BacktraceUtil must be initialized here. A null result
                                        // fails the check below, which throws and ends the
                                        // sampler.
                                        traceElements = BacktraceUtil.isInitialized ? BacktraceUtil.GetTraceElementsString(thread, thread == Thread.currentThread(), dumpJavaNative, false) : null;
                                    } else {
                                        // In this mode traceElements is a List, while the
                                        // fast-unwind mode produces a String.
                                        StackTraceElement[] stackTrace = thread.getStackTrace();
                                        Intrinsics.checkNotNullExpressionValue(stackTrace, "thread.stackTrace");
                                        traceElements = ArraysKt.toList(stackTrace);
                                    }
                                    Intrinsics.checkNotNullExpressionValue(traceElements, "if (TraceTask.isUseFastUnwind) {\n      BacktraceUtil.getTraceElementsString(thread, TraceTask.dumpJavaNative, false)\n    } else {\n      thread.stackTrace.toList()\n    }");
                                    long unwindEnd = TraceTask.getTimestampUs();
                                    String endMarkName = thread.getName();
                                    Intrinsics.checkNotNullExpressionValue(endMarkName, "threadItem.name");
                                    markRecorder.recordEndMark(endMarkName, 1L);
                                    boolean traceError = false;
                                    if (TraceTask.INSTANCE.isFastUnwindEnabled()) {
                                        // The cast is reached only in fast-unwind mode, where the
                                        // unwinder produced a String.
                                        String traceResult = (String) traceElements;
                                        // Either error result drops the sample, but the begin and
                                        // end marks around it are kept.
                                        if (Intrinsics.areEqual(traceResult, "ERROR_SYSTEM_CALL") ? true : Intrinsics.areEqual(traceResult, "ERROR_THREAD_TIMEOUT")) {
                                            Intrinsics.stringPlus("trace error:", traceElements);
                                            traceError = true;
                                        }
                                    }
                                    if (!traceError) {
                                        // Stamped with roundStart, the round start. The span roundStart..unwindEnd
                                        // covers the unwind.
                                        TraceTask.entries.add(new TraceEntry(TraceEntryDataType.BACKTRACE, roundStart, new ThreadBacktraceSample(new TraceThread(thread), traceElements, roundStart, unwindEnd, thread.getId()), TraceTask.entryCounter.getAndIncrement()));
                                        if (TraceTask.INSTANCE.isRingBuffer()) {
                                            // drop the oldest entries that fall outside the retention window
                                            while (true) {
                                                TraceEntry oldest = TraceTask.entries.peek();
                                                // Drops head entries older than retentionSeconds ×
                                                // 1,000,000 now() units. Retention 10 keeps a
                                                // 10,000,000 window. On an empty queue roundStart is
                                                // compared with itself, and the loop stops.
                                                if (Math.abs((oldest == null ? roundStart : oldest.timestamp) - roundStart) <= TraceTask.rollTraceDuration * 1000 * 1000) {
                                                    break;
                                                }
                                                TraceTask.entries.poll();
                                            }
                                        }
                                    }
                                } else {
                                    Intrinsics.stringPlus("unmatch threadname:", thread.getName());
                                }
                            }
                        }
                    }
                    long javaPassEnd = TraceTask.getTimestampUs();
                    Objects.requireNonNull(CustomMarkRecorder.INSTANCE);
                    // Records how long the Java pass took, in timestamp units.
                    CustomMarkRecorder.markStamps.add(Long.valueOf(javaPassEnd - javaPassStart));
                    // The native pass needs the tid set, so it runs only under the same two flags
                    // and never in main-thread-only mode.
                    if (!TraceTask.INSTANCE.isMainThreadOnly() && TraceTask.INSTANCE.isTidCollectionEnabled() && TraceTask.INSTANCE.isFastUnwindEnabled()) {
                        long nativePassStart = TraceTask.getTimestampUs();
                        long nativeTickStart = TraceTask.getTimestampUs();
                        Iterator tidIterator = linkedHashSet.iterator();
                        while (tidIterator.hasNext()) {
                            int nativeTid = ((Number) tidIterator.next()).intValue();
                            CustomMarkRecorder.INSTANCE.recordBeginMark(Intrinsics.stringPlus("tid:", Integer.valueOf(nativeTid)), 1L);
                            // Same precondition as the Java unwind: an uninitialized BacktraceUtil
                            // gives null, and the next check throws.
                            String nativeTrace = BacktraceUtil.isInitialized ? BacktraceUtil.GetTraceElementsStringForNative(nativeTid) : null;
                            Intrinsics.checkNotNullExpressionValue(nativeTrace, "getTraceElementsStringForNative(tid)");
                            long nativeTraceEnd = TraceTask.getTimestampUs();
                            Objects.requireNonNull(SamplingScheduler.INSTANCE);
                            String threadName;
                            try {
                                String statPath = "/proc/self/task/" + nativeTid + "/stat";
                                try (BufferedReader bufferedReader = new BufferedReader(new FileReader(new File(statPath)))) {
                                    String readLine = bufferedReader.readLine();
                                    Intrinsics.checkNotNullExpressionValue(readLine, "statLine");
                                    // The name is the second space-separated field with its
                                    // parentheses stripped, so "123 (RenderThread) S …" yields
                                    // RenderThread.
                                    threadName = StringsKt.replace(StringsKt.replace(StringsKt.split(readLine, new String[]{" "}, false, 0).get(1), "(", "", false), ")", "", false);
                                }
                            } catch (Throwable unused) {
                                // This also covers a thread that has exited since the listing,
                                // whose stat file can no longer be opened.
                                threadName = "unknow";
                            }
                            CustomMarkRecorder.INSTANCE.recordEndMark(Intrinsics.stringPlus("tid:", Integer.valueOf(nativeTid)), 1L);
                            // Native samples are stamped with nativePassStart, the start of the native pass.
                            TraceTask.entries.add(new TraceEntry(TraceEntryDataType.BACKTRACE, nativePassStart, new ThreadBacktraceSample(new TraceThread(nativeTid, threadName), nativeTrace, nativePassStart, nativeTraceEnd, nativeTid), TraceTask.entryCounter.getAndIncrement()));
                        }
                        long nativeTickEnd = TraceTask.getTimestampUs();
                        Objects.requireNonNull(CustomMarkRecorder.INSTANCE);
                        // Records the native pass duration, separately from the Java pass.
                        CustomMarkRecorder.tickStamps.add(Long.valueOf(nativeTickEnd - nativeTickStart));
                    }
                    long roundEnd = TraceTask.getTimestampUs();
                    CustomMarkSample endMarkSample = new CustomMarkSample(666666, 20000000L, "sampling", Intrinsics.stringPlus("count:", Integer.valueOf(count)), roundEnd, false);
                    TraceTask.entries.add(new TraceEntry(TraceEntryDataType.CUSTOMTRACE, roundEnd, endMarkSample, TraceTask.entryCounter.getAndIncrement()));
                    // The cost covers the whole round, from the begin mark to the end mark.
                    long sampleCost = roundEnd - roundStart;
                    long sleepStart = TraceTask.getTimestampUs();
                    // The interval is configured in milliseconds and converted here to the
                    // microsecond units of the timestamps.
                    long interval = scheduler.getSampleIntervalMs() * 1000;
                    // subtract the sampling cost and any oversleep of the previous round
                    long sleepTime = interval - sampleCost - (lastSleep - lastIntended);
                    // With interval 10,000, cost 3,000 and last sleep 8,000 against an intended
                    // 7,000, the sleep is 7,000 - 1,000 = 6,000.
                    if (sleepTime < 0) {
                        // Rounds a negative sleep up to the next multiple of the interval: with an
                        // interval of 10,000, -3,000 becomes 7,000 and -25,000 becomes 5,000. The
                        // interval must be nonzero here, or the division throws.
                        sleepTime += ((Math.abs(sleepTime) / interval) + 1) * interval;
                    }
                    Objects.requireNonNull(SleepUtils.INSTANCE);
                    // The reset to 0 means that when no sleep happens, the next round subtracts
                    // the whole measured gap as oversleep.
                    lastIntended = 0;
                    if (!NativeSwitch.INSTANCE.isActive() && sleepTime >= 0) {
                        lastIntended = sleepTime;
                        SleepUtils.nativeUsleep(sleepTime);
                    }
                    // Measures the time actually spent, which the next round compares with
                    // lastIntended.
                    lastSleep = TraceTask.getTimestampUs() - sleepStart;
                    Objects.requireNonNull(CustomMarkRecorder.INSTANCE);
                    // endStamps collects each round's sampling cost, not including the sleep.
                    CustomMarkRecorder.endStamps.add(Long.valueOf(sampleCost));
                    // Only full sampling rounds advance the count, so custom-only rounds do not.
                    count++;
                }
            }
            long endTime = TraceTask.getTimestampUs();
            // Written once on any break. An exception skips it.
            TraceTask.entries.add(new TraceEntry(TraceEntryDataType.ENDMARK, endTime, endTime, TraceTask.entryCounter.getAndIncrement()));
        } catch (Throwable t) {
            // Checked errors such as InterruptedException from the sleep leave the loop and
            // propagate unchanged.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
