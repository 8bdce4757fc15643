package onekeylogin;

import android.content.Context;

import carrier.CarrierAuth;
import onekey.OneKeyLoginListener;

/**
 * Prefetches the SIM's phone number for carrier one-key login, ahead of the one-key page, and keeps
 * a successful result for it.
 */
public final class OneKeyLoginManager {
    private static volatile Object prefetchResult;

    private OneKeyLoginManager() {
    }

    public static boolean hasPrefetchResult() {
        return prefetchResult != null;
    }

    public static void prefetch(Context context, OneKeyLoginListener listener, int type) {
        CarrierAuth.prefetchNumber(context, (success, result, message) -> {
            if (success) {
                prefetchResult = result;
            }
            listener.onResult(success, result, message);
        }, type);
    }
}
