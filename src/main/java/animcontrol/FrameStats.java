package animcontrol;

/**
 * The number of the frame the app is drawing now, which the monitor's per-animation frame records
 * keep.
 */
public final class FrameStats {

    public static volatile long globalFrame;

    private FrameStats() {
    }
}
