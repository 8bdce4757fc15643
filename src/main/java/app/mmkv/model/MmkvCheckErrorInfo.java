package app.mmkv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reported as JSON when an MMKV file fails its CRC or length check.
 */
public class MmkvCheckErrorInfo {
    @SerializedName("file")
    public String mFile;
    @SerializedName("type")
    public String mType;
}
