package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The cover picture of a feed item, full size and thumbnail.
 */
public class CoverMeta implements Serializable {

    @SerializedName("cover_urls")
    public CDNUrl[] mCoverUrls;

    @SerializedName("cover_thumbnail_urls")
    public CDNUrl[] mCoverThumbnailUrls;
}
