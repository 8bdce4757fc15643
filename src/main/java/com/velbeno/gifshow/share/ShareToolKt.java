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

    /** The operation of a channel name such as "wechat" or "wechatMoments", or null for another name. */
    public static ShareChannelOperation getOperationByChannel(String channel) {
        for (ShareChannelOperation operation : ShareChannelOperation.values()) {
            if (operation.channel.equals(channel)) {
                return operation;
            }
        }
        return null;
    }

    /** The share address of a channel, marked as coming from the share panel when fromPanel is set. */
    public static String buildShareUri(boolean fromPanel, String channel) {
        return "kwai://share/" + channel + (fromPanel ? "?from=panel" : "");
    }
}
