package app.ad.bridge;

import f0.a_2;

public final class KwaiAdScene {

    @a_2
    public static String getSceneName(AdCallBridge advertise) {
        // Always "KwaiAd"; the argument is not read.
        return "KwaiAd";
    }

}
