package storagemodel;

/** One manual clean of a storage key: its times and its path sizes before and after, reported as JSON. */
public class StorageCleanInfo {
    public String storageKey;
    public long startCleanTimeMs;
    public long endCleanTimeMs;
    public long cleanCostTimeMs;
    public long afterPathCalculateCostTimeMs;
    public long afterCorePathSizeByte;
    public long afterCleanablePathSizeByte;
    public long afterTotalPathSizeByte;
    public long cleanedSizeByte;
    public CleanableInfo cleanableInfo = new CleanableInfo();

    /** The cleanable share measured before the clean. */
    public static class CleanableInfo {
        public long beforeCleanablePathSizeByte;
    }
}
