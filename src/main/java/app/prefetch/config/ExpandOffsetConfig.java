package app.prefetch.config;

/** The volumes appended to the last row of a strategy's table. */
public class ExpandOffsetConfig {
    public int[] mExpandVolume;
    /** Where the extension starts in the last row, set when the table is extended. */
    public int mStartOffset;
}
