/*
 * Gson maps each field to its SerializedName key, so renaming a Java field leaves the reported
 * JSON unchanged.
 */
package app.mmkv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * Reported as JSON when an oversized MMKV file is trimmed.
 */
public class MmkvTrimInfo {
    /**
     * Both sizes are whole kilobytes held as longs.
     */
    @SerializedName("beforeTrimKb")
    public long mBeforeTrimKb;
    @SerializedName("afterTrimKb")
    public long mAfterTrimKb;
    @SerializedName("file")
    public String mFile;
    @SerializedName("processName")
    public String mProcessName;
    @SerializedName("stackTrace")
    public String mStackTrace;
    @SerializedName("valueSizeMap")
    public Map<String, Integer> mValueSizeMap;
}
