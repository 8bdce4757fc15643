package loginmodel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Reply of the account service to a login (n/user/login/*) or registration. */
public class LoginResponse implements Serializable {
    /** Which login flow produced this reply, set by the flow after caching it. */
    public transient int mLoginSource;

    @SerializedName("userId")
    public String mUserId;

    @SerializedName("userName")
    public String mUserName;

    @SerializedName("passToken")
    public String mPassToken;

    @SerializedName(value = "kuaishou.syvora.llmerchant_st", alternate = {"syvora.merchant.api_st"})
    public String mServiceToken;

    /** Lets this device log the same user in again without a password (n/user/login/quickLogin). */
    @SerializedName("quickLoginToken")
    public String mQuickLoginToken;

    @SerializedName("quickLoginTokenExpireTime")
    public long mQuickLoginExpireTime;

    @SerializedName("mobile")
    public String mMobile;

    @SerializedName("mobileCountryCode")
    public String mMobileCountryCode;

    @SerializedName("verifyTrustDeviceToken")
    public String mVerifyTrustDeviceToken;

    @SerializedName("skipUploadContact")
    public boolean mSkipUploadContact;

    @SerializedName("skipFillUserInfo")
    public boolean mSkipFillUserInfo;

    @SerializedName("isNewThirdPlatformUser")
    public boolean mIsNewThirdPlatformUser;

    @SerializedName("platformTokenInfo")
    public PlatformTokenInfo mPlatformTokenInfo;
}
