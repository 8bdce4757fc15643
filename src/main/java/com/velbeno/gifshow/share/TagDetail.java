package com.velbeno.gifshow.share;

/** A tag page shared: the tag and its statistics. */
public class TagDetail {
    public Tag mTag;
    public TagStats mTagStats;

    public static class Tag {
        public String mTagName;
    }

    public static class TagStats {
        public long mPhotoCount;
    }
}
