/*
 * Read-only view of a login reply: user ids, pass and service tokens, the account list, an error
 * message and a captcha URL, so callers need not know which JSON layout was parsed.
 */
package app.login2;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 登录结果，由 {@link app.login2.LoginResultData} 和 {@link app.login2.SimpleLoginResult} 实现。
 */
public interface LoginResult {

    String getUserId();

    String getPassToken();

    String getBUserId();

    List<UserInfo2> getUserInfos();

    String getMultiUserToken();

    String getApiServiceToken();

    String getKsAuthToken();

    String getErrorMsg();

    String getCaptchaUrl();


    /**
     * One account from "userInfos": its id, name and head image URL.
     */
    class UserInfo2 implements Serializable {
        @SerializedName("userId")
        public String mUserId;
        @SerializedName("name")
        public String mName;
        @SerializedName("headUrl")
        public String mHeadUrl;
    }
}
