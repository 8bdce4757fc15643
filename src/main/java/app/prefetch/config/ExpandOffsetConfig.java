package app.prefetch.config;

import com.google.gson.annotations.SerializedName;

/** The volumes appended to the last row of a strategy's table. */
public class ExpandOffsetConfig {
    @SerializedName("expandVolume")
    public int[] mExpandVolume;
    /** Where the extension starts in the last row, set when the table is extended. */
    @SerializedName("startOffset")
    public int mStartOffset;
}
