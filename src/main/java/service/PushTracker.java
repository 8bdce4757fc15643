package service;

import android.util.Log;

import com.kwai.android.common.bean.Channel;

import kotlin.Pair;

/**
 * Where the push code reports its failures: each goes to the platform log with its details (there
 * is no tracking server here).
 */
public final class PushTracker {
    private static final String TAG = "KwaiPushSDK";

    /** A failure under a tag, with its named details. */
    @SafeVarargs
    public final void report(String tag, String message, Throwable throwable, Pair<String, String>... details) {
        StringBuilder text = new StringBuilder(tag).append(": ").append(message);
        for (Pair<String, String> detail : details) {
            text.append(' ').append(detail.getFirst()).append('=').append(detail.getSecond());
        }
        Log.e(TAG, text.toString(), throwable);
    }

    @SafeVarargs
    public final void logError(String tag, String message, Throwable throwable, Pair<String, String>... details) {
        report(tag, message, throwable, details);
    }

    /** A push of a channel that could not be handled, with its payload. */
    public void reportError(String data, Throwable throwable, Channel channel) {
        Log.e(TAG, "push error, channel:" + channel + " data:" + data, throwable);
    }
}
