package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Result of tool.scanCode: 1 with the scanned text, 0 when nothing was scanned.
 */
public class ScanCodeResult {
    @SerializedName("result")
    public int mResult;
    @SerializedName("scanResult")
    public String mScanResult;
}
