package shareforward;

/**
 * The two forward targets of a mini-program share: WeChat chats first, then moments. Each is known
 * by the platform name that share requests carry (the names app/share/forward/WechatForward's
 * friend and moment targets use).
 */
public final class ForwardTargets {
    public static final Companion Companion = new Companion();

    private static final ForwardTargets PRIMARY = new ForwardTargets("weixin");
    private static final ForwardTargets SECONDARY = new ForwardTargets("timeline");

    private final String platformName;

    private ForwardTargets(String platformName) {
        this.platformName = platformName;
    }

    public String getPlatformName() {
        return platformName;
    }

    public static final class Companion {
        public ForwardTargets getPrimaryTarget() {
            return PRIMARY;
        }

        public ForwardTargets getSecondaryTarget() {
            return SECONDARY;
        }
    }
}
