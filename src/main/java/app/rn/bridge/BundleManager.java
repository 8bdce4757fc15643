package app.rn.bridge;

import android.content.Context;

import env.AppEnvironment;

/**
 * The RN host's entry point for the application context that NSR code measures the screen with.
 */
public class BundleManager {

    public static Context getAppContext() {
        return AppEnvironment.getAppContext();
    }
}
