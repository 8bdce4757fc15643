package sharesource;

/**
 * The download sources of the share panel's download popups (one per platform and scene). A
 * download started from one of them is told about its share configuration.
 */
public final class DownloadSources {
    public static final String POPUP_QQ = "POPUP_QQ";
    public static final String POPUP_QQ_ZONE = "POPUP_QQ_ZONE";
    public static final String POPUP_WECHAT = "POPUP_WECHAT";
    public static final String POPUP_WECHAT_TIMELINE = "POPUP_WECHAT_TIMELINE";

    private DownloadSources() {
    }

    public static String getDownloadWechatSource(boolean isTimeline) {
        return isTimeline ? POPUP_WECHAT_TIMELINE : POPUP_WECHAT;
    }

    public static boolean isSpecialSource(String source) {
        return POPUP_QQ.equals(source) || POPUP_QQ_ZONE.equals(source) || POPUP_WECHAT.equals(source)
                || POPUP_WECHAT_TIMELINE.equals(source);
    }
}
