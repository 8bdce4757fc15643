package com.velbeno.login.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/** Reply with the third-party platforms bound to the account. */
public class BindedPlatformInfoResponse implements Serializable {
    @SerializedName("info")
    public List<PlatformInfo> mInfo;

    /** The third-party platforms an account can be bound to. */
    public enum Platform {
        WEXIN, QQ
    }

    /** One bound platform and the account's name there. */
    public static class PlatformInfo implements Serializable {
        @SerializedName("platform")
        public Platform mPlatform;

        @SerializedName("name")
        public String mName;
    }
}
