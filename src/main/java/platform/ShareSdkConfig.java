package platform;

import android.app.Application;

/**
 * The share platforms' settings: the application, the platform app ids, and the file provider
 * authority that shared files are handed out through.
 */
public final class ShareSdkConfig {

    public static final ShareSdkConfig INSTANCE = new ShareSdkConfig();

    public static Application application;
    public static String tencentAppId;
    public static String weiboAppId;
    public static String wechatAppId;
    public static String fileProvider;

    private ShareSdkConfig() {
    }

    public ShareSdkConfig setWechatAppId(String appId) {
        wechatAppId = appId;
        return this;
    }
}
