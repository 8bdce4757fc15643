package com.kwai.components.feedmodel;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/** One entry of the feed's bottom bar: its icon, in light and dark, from several CDNs. */
public class BottomEntryInfo implements Serializable {
    @SerializedName("iconUrls")
    public CDNUrl[] mIconUrls;

    @SerializedName("darkIconUrls")
    public CDNUrl[] mDarkIconUrls;
}
