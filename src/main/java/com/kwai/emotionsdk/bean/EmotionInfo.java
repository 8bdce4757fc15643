package com.kwai.emotionsdk.bean;

import com.google.gson.annotations.SerializedName;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

/**
 * One emotion (sticker) of the emotion panel: its id, place in its package, size and the CDN
 * addresses of its big and small images.
 */
public class EmotionInfo implements Serializable {
    @SerializedName("id")
    public String mId;

    @SerializedName("index")
    public int mIndex;

    @SerializedName("width")
    public int mWidth;

    @SerializedName("height")
    public int mHeight;

    @SerializedName("emotionImageBigUrl")
    public List<CDNUrl> mEmotionImageBigUrl;

    @SerializedName("emotionImageSmallUrl")
    public List<CDNUrl> mEmotionImageSmallUrl;
}
