package login;

import com.google.gson.annotations.SerializedName;

/**
 * Params of growth.quickLogin (jsbridge2.JsBridge): "true" keeps a failed login from being reported.
 */
public class QuickLoginParams {
    @SerializedName("ignoreError")
    public String mIgnoreError;
}
