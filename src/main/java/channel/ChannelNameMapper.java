package channel;

/** The app package that a share channel's name stands for ("" for a channel with no app). */
public final class ChannelNameMapper {
    private ChannelNameMapper() {
    }

    public static String getChannelId(String channelName) {
        switch (channelName) {
            case "wechat":
            case "wechat_moments":
                return "com.tencent.mm";
            case "qq2.0":
            case "qzone":
                return "com.tencent.mobileqq";
            case "weibo":
                return "com.sina.weibo";
            default:
                return "";
        }
    }
}
