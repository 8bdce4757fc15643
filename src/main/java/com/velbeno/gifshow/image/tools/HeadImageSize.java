package com.velbeno.gifshow.image.tools;

import app.util3.ResUtil;

/** The sizes a user's head image is loaded at. */
public enum HeadImageSize {
    SMALL(48f),
    MIDDLE(80f),
    BIG(160f);

    private final float mSizeDp;

    HeadImageSize(float sizeDp) {
        mSizeDp = sizeDp;
    }

    /** The size in pixels. */
    public int getSize() {
        return ResUtil.dpToPx(mSizeDp);
    }
}
