package com.kwai.components.feedmodel.feed;

import java.io.Serializable;

/**
 * The karaoke part of a photo.
 */
public class KaraokeModel implements Serializable {

    /** The karaoke details of a photo (PhotoMeta.getKaraokeInfo). */
    public static class KaraokeInfo implements Serializable {
    }
}
