package bridgebeans;

import com.google.gson.annotations.SerializedName;

/**
 * Param or result of a web bridge call (see jsbridge.LegacyBridge).
 */
public class WechatMiniProgramParams {
    @SerializedName("userName")
    public String mUserName;
    @SerializedName("path")
    public String mPath;
    /** 0 release, 1 test, 2 preview (the WeChat mini program types). */
    @SerializedName("type")
    public int mType;
}
