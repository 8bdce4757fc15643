/*
 * Owns one native action-change instance, created in the constructor for the directory
 * rootDir/processUniqueId and addressed through nativePtr. Timeline queries and destroy post their
 * work to the HandlerHolder handler, so the native calls run there rather than on the caller's
 * thread, and a query's callback runs there too. A query returns the events and, as a side effect,
 * drains pending high-frequency data into a statistics report.
 */
package app.actionchange;

import com.kwai.performance.stability.action.change.KSActionChangeJNI;

import java.io.File;
import java.util.List;
import java.util.Map;

import app.monitor.HandlerHolder;
import app.monitor.Logger2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;
import kotlin.TuplesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.collections.MapsKt;

public class ActionChangeImpl implements ActionChangeApi {
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    @NotNull
    public final ActionChangeManager.Config config;
    /**
     * Volatile because destroy's task clears it on the handler thread while other threads may read
     * it; it is 0 once that task has run.
     */
    public volatile long nativePtr;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
        }
    }

    public final long getNativePtr() {
        return nativePtr;
    }

    @Override
    public void destroy() {
        // The handle is read when the posted task runs, not when destroy is called, and is zeroed
        // afterwards so tasks running later pass 0 instead of the destroyed handle.
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                KSActionChangeJNI.INSTANCE.nativeDestroyActionChange(ActionChangeImpl.this.getNativePtr());
                ActionChangeImpl.this.nativePtr = 0;
            }
        });
    }

    public ActionChangeImpl(@NotNull ActionChangeManager.Config config) {
        Intrinsics.checkParameterIsNotNull(config, "config");
        this.config = config;
        // Each process id gets its own subdirectory, e.g. root /data/ac with id p1 gives
        // /data/ac/p1; mkdirs also creates missing parents.
        File file = new File(config.getActionChangeRootDir(), config.getProcessUniqueId());
        file.mkdirs();
        String absolutePath = file.getAbsolutePath();
        KSActionChangeJNI jni = KSActionChangeJNI.INSTANCE;
        Intrinsics.checkExpressionValueIsNotNull(absolutePath, "rootDir");
        this.nativePtr = jni.nativeCreateActionChange(absolutePath);
        // A zero handle means native creation failed, and the RuntimeException lets
        // ActionChangeManager catch it and return null; on success both switch configs are pushed
        // before any query can reach the instance.
        if (this.nativePtr != 0) {
            jni.nativeUpdateSwitchConfig(this.nativePtr, config.switchConfig, config.localCheckListSwitchConfig);
            return;
        }
        throw new RuntimeException("nativePtr is nullptr");
    }

    @Nullable
    public final List<Map<String, String>> getTimelineEvents(@NotNull String exceptionType, long time) {
        Intrinsics.checkParameterIsNotNull(exceptionType, "exceptionType");
        Logger2.debug("KSActionChange", "getTimelineEvents, path = " + this.config.getActionChangeRootDir() + "/" + this.config.getProcessUniqueId());
        KSActionChangeJNI jni = KSActionChangeJNI.INSTANCE;
        // Runs synchronously on the calling thread; queryTimelineEvents calls it from inside a
        // handler task.
        List<Map<String, String>> timelineEvents = jni.nativeGetTimelineEvents(this.nativePtr, exceptionType, time);
        if (timelineEvents != null) {
            // High-frequency data is fetched only when events were found, is then cleared on the
            // native side, and is sent to onStatistics with processUniqueId as reportId; if it is
            // absent this is only logged, and the events are returned either way.
            List<Map<String, String>> highFrequencyData = jni.nativeGetHighFrequencyData(this.nativePtr);
            if (highFrequencyData != null) {
                jni.nativeRemoveHighFrequencyData(this.nativePtr);
                KSActionChangeJNI.onStatistics(MapsKt.mapOf(TuplesKt.to("reportId", this.config.getProcessUniqueId()), TuplesKt.to("highFrequency", highFrequencyData)));
            } else {
                Logger2.info("KSActionChange", "statHighFrequencyData, nativeGetHighFrequencyData, data is null");
            }
            return timelineEvents;
        }
        // A null event list skips the high-frequency report entirely and is passed on as null.
        Logger2.error("KSActionChange", "getTimelineEvents, nativeGetTimelineEvents, data is null");
        return null;
    }

    @Override
    public void queryTimelineEvents(@NotNull String exceptionType, long time, @NotNull Function1<? super List<? extends Map<String, String>>, Unit> callback) {
        Intrinsics.checkParameterIsNotNull(exceptionType, "exceptionType");
        Intrinsics.checkParameterIsNotNull(callback, "callback");
        HandlerHolder.getHandler().post(new Runnable() {
            @Override
            public void run() {
                List<Map<String, String>> timelineEvents = ActionChangeImpl.this.getTimelineEvents(exceptionType, time);
                // On a null result the callback is never invoked, so the caller gets no signal of
                // the failure.
                if (timelineEvents != null) {
                    callback.invoke(timelineEvents);
                }
            }
        });
    }
}
