package com.kwai.android.dispatcher;

import android.content.Context;

import com.kwai.android.common.bean.Channel;

/**
 * Stand-in for the push SDK, which tells through which push channel a notification opened the
 * app. There is no push service here, so no activity was opened from a push.
 */
public final class KwaiPush {

    private KwaiPush() {
    }

    /** The channel whose notification opened the activity, or null. */
    public static Channel getPushChannel(Context context) {
        return null;
    }
}
