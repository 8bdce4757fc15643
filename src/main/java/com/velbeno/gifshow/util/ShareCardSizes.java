package com.velbeno.gifshow.util;

import app.util3.ResUtil;

/** Sizes of the share cards drawn for a page (CoverBitmaps' tag cover), in pixels. */
public final class ShareCardSizes {
    public static final int width = ResUtil.dpToPx(360f);
    public static final int height = ResUtil.dpToPx(180f);
    public static final int tagIconSize = ResUtil.dpToPx(20f);

    private ShareCardSizes() {
    }
}
