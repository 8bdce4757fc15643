package com.kuaishou.livestream.message.nano;

/**
 * Stand-in for the live SDK's ad-social protocol messages: the conversion task a live room hands
 * to AdSocialConversionApi.
 */
public final class LiveAdSocialMessages {
    private LiveAdSocialMessages() {
    }

    public static final class LiveAdSocialConversionTask {
    }
}
