package com.velbeno.gifshow.plugin.impl;

/** The share feature's names shared with the other features. */
public interface SharePlugin {

    /** What a share-panel item does. */
    enum KwaiOp {
        COPY_LINK,
        FORWARD_WECHAT_FRIEND,
        FORWARD_WECHAT_MOMENT,
        FORWARD_WECHAT_WOW,
        FORWARD_WEIBO,
        FORWARD_QQ,
        FORWARD_QZONE,
        FORWARD_IM
    }
}
