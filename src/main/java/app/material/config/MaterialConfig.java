package app.material.config;

import env.AppEnvironment;

/** Settings of the material (server resource) requests. */
public final class MaterialConfig {
    /** The business the requests are made for; the app's product name unless the host sets one. */
    public static String bizName = AppEnvironment.KPN;

    /** Set to send the requests without the device's feature parameters. */
    public static boolean disableFeature;

    private MaterialConfig() {
    }
}
