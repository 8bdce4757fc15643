package com.velbeno.gifshow.share;

/**
 * The share operations a channel name stands for, each with the platform name that share results
 * and logs carry (the names ShareOperatorTransformer tells apart).
 */
public enum ShareChannelOperation {
    WECHAT("wechat", "wechat"),
    WECHAT_MOMENTS("wechatMoments", "wechat_moments"),
    WECHAT_WOW("wechatWow", "wechat_wow"),
    QQ("qq", "qq2.0"),
    QZONE("qzone", "qzone"),
    WEIBO("weibo", "weibo"),
    IM("im", "message");

    public final String channel;
    public final String platformName;

    ShareChannelOperation(String channel, String platformName) {
        this.channel = channel;
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }
}
