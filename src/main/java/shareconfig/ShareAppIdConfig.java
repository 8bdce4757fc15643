package shareconfig;

/**
 * The app ids that the share platforms (QQ, Weibo, WeChat) know this app by.
 */
public class ShareAppIdConfig {

    public final String tencentAppId;
    public final String weiboAppId;
    public final String defaultWechatAppId;

    public ShareAppIdConfig(String tencentAppId, String weiboAppId, String defaultWechatAppId) {
        this.tencentAppId = tencentAppId;
        this.weiboAppId = weiboAppId;
        this.defaultWechatAppId = defaultWechatAppId;
    }

    public String getTencentAppId() {
        return tencentAppId;
    }

    public String getWeiboAppId() {
        return weiboAppId;
    }

    public String getDefaultWechatAppId() {
        return defaultWechatAppId;
    }
}
