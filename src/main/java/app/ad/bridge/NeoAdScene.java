package app.ad.bridge;

import f0.a_2;

public final class NeoAdScene {

    @a_2
    public static String getSceneName(NeoAdBridge advertise) {
        // Always "advertise", the same name AdvertiseScene returns; the argument is not read.
        return "advertise";
    }
}
