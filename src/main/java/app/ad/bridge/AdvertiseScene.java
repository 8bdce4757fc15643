/*
 * Returns the constant scene name advertise for any AdWebViewBridge and ignores the argument.
 */
package app.ad.bridge;

import androidx.annotation.NonNull;

public final class AdvertiseScene {

    @NonNull
    public static String getSceneName(AdWebViewBridge advertise) {
        return "advertise";
    }
}
