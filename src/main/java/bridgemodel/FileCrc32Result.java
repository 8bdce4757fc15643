package bridgemodel;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a bridge call (see app/bridge5): the CRC-32 of a file's bytes.
 */
public class FileCrc32Result {
    @SerializedName("crc32")
    public long mCrc32;
}
