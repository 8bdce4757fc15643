package frame;

import android.view.Gravity;
import android.widget.FrameLayout;

/**
 * How the player frame lays out its content view (and, through scaleConfig, its cover) for a frame
 * size. The default fills the frame, centred, and leaves the cover's params alone.
 */
public class Scaler {
    public final ScaleConfig scaleConfig;

    public Scaler(ScaleConfig scaleConfig) {
        this.scaleConfig = scaleConfig;
    }

    public static Scaler createDefault() {
        return new Scaler(new ScaleConfig());
    }

    /** The content view's params for a frame of width x height; null keeps the current ones. */
    public FrameLayout.LayoutParams createLayoutParams(int width, int height, boolean needsSurfaceSnapshot) {
        return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER);
    }

    /** The cover's layout, the player's post-processing JSON and whether size changes re-scale. */
    public static class ScaleConfig {
        /** The cover's params for a frame of width x height; null keeps the current ones. */
        public FrameLayout.LayoutParams createCoverLayoutParams(int width, int height) {
            return null;
        }

        /** The player's post-processing JSON; null or empty sends none. */
        public String getVppJson(boolean alreadySet) {
            return null;
        }

        /** Whether a measured size change re-applies the scaler during onMeasure. */
        public boolean isSizeChangeHandled() {
            return false;
        }
    }
}
