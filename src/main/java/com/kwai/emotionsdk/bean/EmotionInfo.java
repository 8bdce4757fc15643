package com.kwai.emotionsdk.bean;

import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;
import java.util.List;

/**
 * One emotion (sticker) of the emotion panel: its id, place in its package, size and the CDN
 * addresses of its big and small images.
 */
public class EmotionInfo implements Serializable {
    public String mId;

    public int mIndex;

    public int mWidth;

    public int mHeight;

    public List<CDNUrl> mEmotionImageBigUrl;

    public List<CDNUrl> mEmotionImageSmallUrl;
}
