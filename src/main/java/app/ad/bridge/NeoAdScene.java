/*
 * Returns advertise for any NeoAdBridge, the same name AdvertiseScene gives.
 */
package app.ad.bridge;

import androidx.annotation.NonNull;

public final class NeoAdScene {

    @NonNull
    public static String getSceneName(NeoAdBridge advertise) {
        return "advertise";
    }
}
