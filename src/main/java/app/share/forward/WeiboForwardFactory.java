package app.share.forward;

import app.share4.ShareTarget;

/** Gives the Weibo share target that Weibo share processors use when none is given. */
public final class WeiboForwardFactory {
    public static final WeiboForwardFactory factory = new WeiboForwardFactory();

    private WeiboForwardFactory() {
    }

    public ShareTarget create() {
        return PageDurationCalculator.Companion.getDefaultForward();
    }
}
