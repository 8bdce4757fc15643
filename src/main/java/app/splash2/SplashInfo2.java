/*
 * Splash data read by Gson from the key named in each SerializedName, and also Java-serializable.
 * It holds display switches, share texts, callback, charge and experiment strings, splash, photo
 * and live-stream ids, reuse fields and a nested SensitiveControl. Gson matches by the annotation
 * string, not the field name, so renaming a field keeps reading working but changing a key string
 * does not.
 */
package app.splash2;

import java.io.Serializable;

public class SplashInfo2 implements Serializable {

    public static final long serialVersionUID = 4243702695351186224L;
    @com.google.gson.annotations.SerializedName("enableHideActionBar")
    public boolean mEnableHideActionBar;
    @com.google.gson.annotations.SerializedName("isFakeSplash")
    public boolean mIsFakeSplash;
    @com.google.gson.annotations.SerializedName("personalText")
    public String mPersonalText;
    @com.google.gson.annotations.SerializedName("showAvatarIcon")
    public boolean mShowAvatarIcon;
    @com.google.gson.annotations.SerializedName("showLiveIcon")
    public boolean mShowLiveIcon;
    @com.google.gson.annotations.SerializedName("sharePrefixDesc")
    public String mSharePrefixDesc;
    @com.google.gson.annotations.SerializedName("shareSuffixDesc")
    public String mShareSuffixDesc;
    /**
     * Several keys differ from their field names: callbackInfo fills mCallBackStr, ip fills
     * mIpAddress and token fills mCoinToken.
     */
    @com.google.gson.annotations.SerializedName("callbackInfo")
    public String mCallBackStr;
    @com.google.gson.annotations.SerializedName("serverExpTag")
    public String mServerExpTag;
    @com.google.gson.annotations.SerializedName("chargeInfo")
    public String mChargeInfo;
    @com.google.gson.annotations.SerializedName("sensitiveControl")
    public SensitiveControl mSensitiveControl;
    @com.google.gson.annotations.SerializedName("ip")
    public String mIpAddress;
    @com.google.gson.annotations.SerializedName("isReuseSplash")
    public boolean mIsReuseSplash;
    /**
     * A long that stays 0 when saveReuseTime is absent; it pairs with mIsReuseSplash above.
     */
    @com.google.gson.annotations.SerializedName("saveReuseTime")
    public long mSaveReuseTime;
    /**
     * Transient with no SerializedName, so both Java serialization and Gson skip it. It is false
     * after either one restores the object, and it is set only in memory.
     */
    public transient boolean mCanBeReuse;
    @com.google.gson.annotations.SerializedName("splashId")
    public String mSplashId;
    @com.google.gson.annotations.SerializedName("splashLlsid")
    public String mSplashLlsid;
    @com.google.gson.annotations.SerializedName("photoId")
    public String mPhotoId;
    @com.google.gson.annotations.SerializedName("bindAdToLiveStreamIds")
    public String mBindAdToLiveStreamIds;
    @com.google.gson.annotations.SerializedName("liveStreamIds")
    public String mLiveStreamIds;
    @com.google.gson.annotations.SerializedName("toLiveType")
    public int mToLiveType;
    @com.google.gson.annotations.SerializedName("playEndSubTitle")
    public String mPlayEndSubTitle;
    @com.google.gson.annotations.SerializedName("token")
    public String mCoinToken;
}
