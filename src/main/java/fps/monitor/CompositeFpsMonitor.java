/*
 * Fans each FrameMetricsMonitor call out to an ordered list of monitors. Start, stop and listener
 * registration go to every monitor. Boolean queries combine the results: isDebugEnabled is true if
 * any monitor is, while isSceneEnabled and shouldCollectStack are true only if all are.
 * processMetrics passes the same event through the monitors in list order and lets a
 * MandatoryFpsMonitor veto it.
 */
package fps.monitor;

import android.view.Window;

import jank.FrameMetricsMonitor;

import fpsfilter.MandatoryFpsMonitor;

import java.util.Iterator;
import java.util.List;

import metrics.MetricsRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class CompositeFpsMonitor implements FrameMetricsMonitor {
    /**
     * The constructor assigns the caller's list directly without copying it, so later changes to
     * that list change which monitors receive calls.
     */
    @NotNull
    public List<FrameMetricsMonitor> monitors;

    @Override
    public boolean isDebugEnabled() {
        for (FrameMetricsMonitor monitor : monitors) {
            if (monitor.isDebugEnabled()) {
                return true;
            }
        }
        return false;
    }

    @Override
    @NotNull
    public List<String> getMonitorScenes() {
        // The first enabled monitor supplies the scene names
        for (FrameMetricsMonitor monitor : monitors) {
            if (monitor.isDebugEnabled()) {
                return monitor.getMonitorScenes();
            }
        }
        // An empty list, or one with no debug-enabled monitor, gives an empty scene list.
        return CollectionsKt.emptyList();
    }

    public CompositeFpsMonitor(@NotNull List<FrameMetricsMonitor> mFpsMonitors) {
        Intrinsics.checkNotNullParameter(mFpsMonitors, "mFpsMonitors");
        monitors = mFpsMonitors;
    }

    @Override
    public void startSceneMonitor(@NotNull String scene, @NotNull Window window) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(window, "window");
        for (FrameMetricsMonitor monitor : monitors) {
            monitor.startSceneMonitor(scene, window);
        }
    }

    @Override
    public void stopSceneMonitor(@NotNull String scene, @NotNull Window window) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(window, "window");
        for (FrameMetricsMonitor monitor : monitors) {
            monitor.stopSceneMonitor(scene, window);
        }
    }

    @Override
    public boolean isSceneEnabled(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        // An empty monitor list counts as enabled, and the first monitor that says no ends the
        // loop, so later monitors are not asked.
        for (FrameMetricsMonitor monitor : monitors) {
            if (!monitor.isSceneEnabled(scene)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses the same rule as isSceneEnabled: every monitor must agree, and an empty list gives
     * true.
     */
    @Override
    public boolean shouldCollectStack(@NotNull String scene) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        for (FrameMetricsMonitor monitor : monitors) {
            if (!monitor.shouldCollectStack(scene)) {
                return false;
            }
        }
        return true;
    }

    @Override
    @Nullable
    public MetricsRecord processMetrics(@NotNull String scene, @NotNull MetricsRecord fpsEvent) {
        Intrinsics.checkNotNullParameter(scene, "scene");
        Intrinsics.checkNotNullParameter(fpsEvent, "fpsEvent");
        Iterator<FrameMetricsMonitor> it = monitors.iterator();
        while (it.hasNext()) {
            FrameMetricsMonitor frameMetricsMonitor = it.next();
            // Results from monitors that are not mandatory are ignored, and each monitor sees the
            // original fpsEvent, not an earlier monitor's output.
            MetricsRecord updateSceneData = frameMetricsMonitor.processMetrics(scene, fpsEvent);
            // A mandatory monitor rejecting the event drops it
            if ((frameMetricsMonitor instanceof MandatoryFpsMonitor) && updateSceneData == null) {
                // Monitors after the rejecting one are not called.
                return null;
            }
        }
        // The returned event is always the input object, never a record produced by a monitor.
        return fpsEvent;
    }

    @Override
    public void addFrameMetricsListener(@NotNull Window.OnFrameMetricsAvailableListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        for (FrameMetricsMonitor monitor : monitors) {
            monitor.addFrameMetricsListener(listener);
        }
    }
}
