package wechat;

/**
 * The WeChat app id that WeChat shares are sent with.
 */
public final class WechatConfig {

    public static String appId;

    private WechatConfig() {
    }
}
