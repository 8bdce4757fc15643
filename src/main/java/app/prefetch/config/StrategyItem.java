package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

/** One strategy of a CommonStrategy: its own volume table and extension. */
public class StrategyItem {
    @SerializedName("volume")
    public int[][] mVolume;
    @SerializedName("expandVolume")
    public int[] mExpandVolume;
    /** Where the extension starts in the last row, set when the table is extended. */
    @SerializedName("startOffset")
    public int mStartOffset;

    @Override
    public String toString() {
        return "StrategyItem{mVolume=" + Arrays.deepToString(mVolume) + "}";
    }
}
