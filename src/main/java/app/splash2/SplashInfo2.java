package app.splash2;

import java.io.Serializable;

/**
 * Several serialized keys differ from field names: "callbackInfo" is mCallBackStr, "ip" is
 * mIpAddress, "token" is mCoinToken.
 */
public class SplashInfo2 implements Serializable {

    /**
     * Keep this value fixed, or stored instances stop deserializing.
     */
    public static final long serialVersionUID = 4243702695351186224L;
    @gi.c_2("enableHideActionBar")
    public boolean mEnableHideActionBar;
    @gi.c_2("isFakeSplash")
    public boolean mIsFakeSplash;
    @gi.c_2("personalText")
    public String mPersonalText;
    @gi.c_2("showAvatarIcon")
    public boolean mShowAvatarIcon;
    @gi.c_2("showLiveIcon")
    public boolean mShowLiveIcon;
    @gi.c_2("sharePrefixDesc")
    public String mSharePrefixDesc;
    @gi.c_2("shareSuffixDesc")
    public String mShareSuffixDesc;
    @gi.c_2("callbackInfo")
    public String mCallBackStr;
    @gi.c_2("serverExpTag")
    public String mServerExpTag;
    @gi.c_2("chargeInfo")
    public String mChargeInfo;
    @gi.c_2("sensitiveControl")
    public SensitiveControl mSensitiveControl;
    @gi.c_2("ip")
    public String mIpAddress;
    @gi.c_2("isReuseSplash")
    public boolean mIsReuseSplash;
    @gi.c_2("saveReuseTime")
    public long mSaveReuseTime;
    /**
     * Transient and unannotated, so it is never serialized and reads back as false.
     */
    public transient boolean mCanBeReuse;
    @gi.c_2("splashId")
    public String mSplashId;
    @gi.c_2("splashLlsid")
    public String mSplashLlsid;
    @gi.c_2("photoId")
    public String mPhotoId;
    @gi.c_2("bindAdToLiveStreamIds")
    public String mBindAdToLiveStreamIds;
    @gi.c_2("liveStreamIds")
    public String mLiveStreamIds;
    @gi.c_2("toLiveType")
    public int mToLiveType;
    @gi.c_2("playEndSubTitle")
    public String mPlayEndSubTitle;
    @gi.c_2("token")
    public String mCoinToken;
}
