package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.DeviceBridge).
 */
public class ScreenInfo {
    @SerializedName("isPad")
    public boolean mIsPad;
    @SerializedName("isLandscape")
    public boolean mIsLandscape;
}
