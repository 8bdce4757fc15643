package com.kuaishou.android.live.model;

import java.io.Serializable;

/**
 * The live-stream part of a feed item: its auto-play weight, music and preview flags and its
 * private type.
 */
public class LiveStreamModel implements Serializable {
    public float mAutoPlayWeight;

    public boolean mDisableLivePreview;

    public boolean mIsMusicFeed;

    public int mLivePrivateType;
}
