package storagemodel;

import java.util.Map;

/** The low-disk check's settings: the free size (MiB) under which it clears, and each biz's size limit. */
public class DiskCheckConfig {
    public long lowDiskThresholdMb;
    public Map<String, Long> moduleLimits;
}
