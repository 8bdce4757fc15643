package app.mmkv.model;

import java.util.Map;

/**
 * Reported as JSON when an oversized MMKV file is trimmed.
 */
public class MmkvTrimInfo {
    public long mBeforeTrimKb;
    public long mAfterTrimKb;
    public String mFile;
    public String mProcessName;
    public String mStackTrace;
    public Map<String, Integer> mValueSizeMap;
}
