package app.ad.bridge;

import f0.a_2;

public final class AdvertiseScene {

    @a_2
    public static String getSceneName(AdWebViewBridge advertise) {
        // Always "advertise"; the argument is not read.
        return "advertise";
    }
}
