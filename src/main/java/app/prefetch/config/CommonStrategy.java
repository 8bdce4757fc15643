package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.List;

/**
 * A prefetch strategy: a table of volumes (one row per step), how it is extended, and the
 * per-condition strategies.
 */
public class CommonStrategy {
    @SerializedName("defaultVolume")
    public int[][] mDefaultVolume;
    @SerializedName("expandOffsetConfig")
    public ExpandOffsetConfig mExpandOffsetConfig;
    @SerializedName("strategies")
    public List<StrategyItem> mStrategies;

    @Override
    public String toString() {
        return "CommonStrategy{mDefaultVolume=" + Arrays.deepToString(mDefaultVolume) + ", mStrategies=" + mStrategies + "}";
    }
}
