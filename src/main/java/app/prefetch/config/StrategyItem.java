package app.prefetch.config;

import java.util.Arrays;

/** One strategy of a CommonStrategy: its own volume table and extension. */
public class StrategyItem {
    public int[][] mVolume;
    public int[] mExpandVolume;
    /** Where the extension starts in the last row, set when the table is extended. */
    public int mStartOffset;

    @Override
    public String toString() {
        return "StrategyItem{mVolume=" + Arrays.deepToString(mVolume) + "}";
    }
}
