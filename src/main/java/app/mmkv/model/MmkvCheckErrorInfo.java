package app.mmkv.model;

/**
 * Reported as JSON when an MMKV file fails its CRC or length check.
 */
public class MmkvCheckErrorInfo {
    public String mFile;
    public String mType;
}
