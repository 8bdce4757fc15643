/*
 * Gson-parsed login reply that reads its tokens under the "syvora.merchant.api" keys; the getters
 * return the fields directly, and this layout has no captcha URL.
 */
package app.login2;

import com.google.gson.annotations.SerializedName;

import com.kwai.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class LoginResultData implements LoginResult, Serializable {

    public static final long serialVersionUID = -1130048304659925664L;

    @SerializedName("passToken")
    public String mPassToken;
    @SerializedName("error_msg")
    public String mErrorMsg;
    @SerializedName("userId")
    public String mUserId;
    @SerializedName("bUserId")
    public String mBUserId;
    /**
     * Gson matches the whole dotted string as one key of the reply object, not as a path into
     * nested objects; SimpleLoginResult reads the same tokens under other keys.
     */
    @SerializedName("syvora.merchant.api.mt")
    public String mMultiUserToken;
    @SerializedName("userInfos")
    public List<UserInfo2> mUserInfos;
    @SerializedName("syvora.merchant.api.at")
    public String mKsAuthToken;
    @SerializedName("syvora.merchant.api_st")
    public String mApiServiceToken;

    /**
     * Unless PatchProxy handles construction, mErrorMsg starts as a preset Chinese failure message
     * that a parsed "error_msg" overwrites, so getErrorMsg stays non-null when the reply omits
     * that key.
     */
    public LoginResultData() {
        if (PatchProxy.applyVoid(this, LoginResultData.class, "1")) {
            return;
        }
        mErrorMsg = "获取验证码失败";
    }

    @Override
    public String getPassToken() {
        return mPassToken;
    }

    @Override
    public String getErrorMsg() {
        return mErrorMsg;
    }

    @Override
    public String getUserId() {
        return mUserId;
    }

    @Override
    public String getBUserId() {
        return mBUserId;
    }

    @Override
    public String getMultiUserToken() {
        return mMultiUserToken;
    }

    @Override
    public List<UserInfo2> getUserInfos() {
        return mUserInfos;
    }

    @Override
    public String getKsAuthToken() {
        return mKsAuthToken;
    }

    @Override
    public String getApiServiceToken() {
        return mApiServiceToken;
    }

    /**
     * Always empty and never null, since this layout has no captcha field.
     */
    @Override
    public String getCaptchaUrl() {
        return "";
    }

}
