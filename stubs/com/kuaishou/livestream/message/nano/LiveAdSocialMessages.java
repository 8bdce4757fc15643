package com.kuaishou.livestream.message.nano;

/**
 * Stand-in for the live SDK's ad-social protocol messages: the conversion task a live room hands
 * to AdSocialConversionApi, and the conversion notice and feed a live room's ad actions take.
 */
public final class LiveAdSocialMessages {
    private LiveAdSocialMessages() {
    }

    public static final class LiveAdSocialConversionTask {
    }

    public static final class LiveAdSocialConversionNotice {
    }

    public static final class LiveAdSocialConversionFeed {
    }
}
