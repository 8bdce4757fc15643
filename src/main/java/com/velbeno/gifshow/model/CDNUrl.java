package com.velbeno.gifshow.model;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;

/**
 * One address of a picture served by a CDN.
 */
public class CDNUrl implements Serializable {

    @SerializedName("cdn")
    public String mCdn;

    @SerializedName("url")
    public String mUrl;

    public CDNUrl() {
    }

    public CDNUrl(String cdn, String url) {
        this.mCdn = cdn;
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }
}
