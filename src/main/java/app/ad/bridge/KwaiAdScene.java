/*
 * Returns the constant scene name KwaiAd for any AdCallBridge and never reads the argument.
 */
package app.ad.bridge;

import androidx.annotation.NonNull;

public final class KwaiAdScene {

    @NonNull
    public static String getSceneName(AdCallBridge advertise) {
        return "KwaiAd";
    }

}
