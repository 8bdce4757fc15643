/*
 * Contract for per-scene frame-metrics monitoring on a Window: it starts and stops a scene,
 * filters or transforms each MetricsRecord, and answers whether a scene is enabled, debugged or
 * should collect stacks. DefaultImpls holds static default bodies that take the monitor as an
 * explicit first argument, the way Kotlin compiles interface defaults.
 */
package jank;

import android.view.Window;

import java.util.List;

import metrics.MetricsRecord;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

@kotlin.Metadata
public interface FrameMetricsMonitor {
  boolean isSceneEnabled(@NotNull String scene);

  void startSceneMonitor(@NotNull String scene, @NotNull Window window);

  boolean isDebugEnabled();

  void addFrameMetricsListener(@NotNull Window.OnFrameMetricsAvailableListener listener);

  boolean shouldCollectStack(@NotNull String scene);

  void stopSceneMonitor(@NotNull String scene, @NotNull Window window);

  /**
   * Implementations may return null instead of a record.
   */
  @Nullable
  MetricsRecord processMetrics(@NotNull String scene, @NotNull MetricsRecord record);

  @NotNull
  List<String> getMonitorScenes();

  /**
   * By default every scene is enabled, stack collection is on, debug is off, there are no
   * monitored scenes, and listeners are ignored. startSceneMonitor, stopSceneMonitor and
   * processMetrics have no default and must be implemented.
   */
  final class DefaultImpls {
    @NotNull
    public static List<String> getMonitorScenes(@NotNull FrameMetricsMonitor monitor) {
      Intrinsics.checkNotNullParameter(monitor, "this");
      // The scene list comes from CollectionsKt.emptyList().
      return CollectionsKt.emptyList();
    }

    public static boolean isSceneEnabled(@NotNull FrameMetricsMonitor monitor, @NotNull String scene) {
      Intrinsics.checkNotNullParameter(monitor, "this");
      Intrinsics.checkNotNullParameter(scene, "scene");
      return true;
    }

    public static boolean isDebugEnabled(@NotNull FrameMetricsMonitor monitor) {
      Intrinsics.checkNotNullParameter(monitor, "this");
      return false;
    }

    public static boolean shouldCollectStack(@NotNull FrameMetricsMonitor monitor, @NotNull String scene) {
      Intrinsics.checkNotNullParameter(monitor, "this");
      Intrinsics.checkNotNullParameter(scene, "scene");
      return true;
    }

    public static void addFrameMetricsListener(@NotNull FrameMetricsMonitor monitor, @NotNull Window.OnFrameMetricsAvailableListener listener) {
      Intrinsics.checkNotNullParameter(monitor, "this");
      // The listener is null-checked and then dropped.
      Intrinsics.checkNotNullParameter(listener, "listener");
    }
  }
}
