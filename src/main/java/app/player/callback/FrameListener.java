/*
 * Per-frame callback that receives a time, the timeline range and the frame metrics, and returns a
 * boolean result.
 */
package app.player.callback;

import app.player.frame.FrameMetrics;

import org.jetbrains.annotations.NotNull;

public interface FrameListener {
    boolean onFrame(long time, @NotNull TimeRange timeline, @NotNull FrameMetrics metrics);
}
