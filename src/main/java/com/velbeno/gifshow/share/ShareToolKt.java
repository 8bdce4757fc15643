package com.velbeno.gifshow.share;

import app.share3.ShareConfiguration;
import model.PageMetrics;

/** Share helpers. */
public final class ShareToolKt {
    private ShareToolKt() {
    }

    /** The id the server gave this share (its share info's shareId), or "" before it answered. */
    public static String getShareId(ShareConfiguration configuration) {
        PageMetrics info = configuration.getShareInfo();
        return info != null && info.mShareId != null ? info.mShareId : "";
    }
}
