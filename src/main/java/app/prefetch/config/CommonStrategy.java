package app.prefetch.config;

import java.util.Arrays;
import java.util.List;

/**
 * A prefetch strategy: a table of volumes (one row per step), how it is extended, and the
 * per-condition strategies.
 */
public class CommonStrategy {
    public int[][] mDefaultVolume;
    public ExpandOffsetConfig mExpandOffsetConfig;
    public List<StrategyItem> mStrategies;

    @Override
    public String toString() {
        return "CommonStrategy{mDefaultVolume=" + Arrays.deepToString(mDefaultVolume) + ", mStrategies=" + mStrategies + "}";
    }
}
