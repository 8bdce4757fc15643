package com.kwai.components.feedmodel;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/** The feed's operation bar: its icon, in light and dark, from several CDNs. */
public class OperationBarInfo implements Serializable {
    @SerializedName("iconUrls")
    public CDNUrl[] mIconUrls;

    @SerializedName("darkIconUrls")
    public CDNUrl[] mDarkIconUrls;
}
