/*
 * Gson-parsed login reply that carries a captcha URL alongside tokens and account data. Its
 * constructor presets the error message and the captcha URL, so the getters return defaults when
 * those keys are absent.
 */
package app.login2;

import com.google.gson.annotations.SerializedName;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

/**
 * Same interface as LoginResultData, but it reads "multiUserToken" and the
 * "kuaishou.syvora.llmerchant" token keys instead.
 */
public class SimpleLoginResult implements LoginResult, Serializable {

    public static final long serialVersionUID = -1130048304659925664L;

    @SerializedName("userId")
    public String mUserId;
    @SerializedName("passToken")
    public String mPassToken;
    @SerializedName("userInfos")
    public List<UserInfo2> mUserInfos;
    @SerializedName("multiUserToken")
    public String mMultiUserToken;
    /**
     * Gson matches each dotted name as one whole key of the reply object, not as a nested path.
     */
    @SerializedName("kuaishou.syvora.llmerchant.at")
    public String mKsAuthToken;
    @SerializedName("kuaishou.syvora.llmerchant_st")
    public String mApiServiceToken;
    @SerializedName("bUserId")
    public String mBUserId;
    @SerializedName("error_msg")
    public String mErrorMsg;
    @SerializedName("captchaUrl")
    public String mCaptchaUrl;

    /**
     * Unless PatchProxy handles construction, mErrorMsg gets a preset Chinese login-failure
     * message and mCaptchaUrl an empty string. Parsed "error_msg" or "captchaUrl" values overwrite
     * them, so a reply that lacks either key still yields non-null getters.
     */
    public SimpleLoginResult() {
        if (PatchProxy.applyVoid(this, SimpleLoginResult.class, "1")) {
            return;
        }
        mErrorMsg = "登录失败，请稍后重试";
        mCaptchaUrl = "";
    }

    @Override
    public String getApiServiceToken() {
        return this.mApiServiceToken;
    }

    @Override
    public String getBUserId() {
        return this.mBUserId;
    }

    /**
     * Returns an empty string when the reply had no "captchaUrl" key.
     */
    @Override
    public String getCaptchaUrl() {
        return mCaptchaUrl;
    }

    @Override
    public String getErrorMsg() {
        return this.mErrorMsg;
    }

    @Override
    public String getKsAuthToken() {
        return this.mKsAuthToken;
    }

    @Override
    public String getMultiUserToken() {
        return this.mMultiUserToken;
    }

    @Override
    public String getPassToken() {
        return this.mPassToken;
    }

    @Override
    public String getUserId() {
        return this.mUserId;
    }

    @Override
    public List<UserInfo2> getUserInfos() {
        return this.mUserInfos;
    }

}
