package com.velbeno.login.http.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Reply of a third-party platform binding: the platform now bound. */
public class ThirdPlatformBindResponse implements Serializable {
    @SerializedName("curBind")
    public BindedPlatformInfoResponse.PlatformInfo mCurBind;
}
