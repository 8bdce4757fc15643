package app.player.frame;

/**
 * Timing facts of one rendered frame.
 */
public class FrameMetrics {
}
