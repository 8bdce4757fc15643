package privacy;

import logging.QrPluginLogger;

/** Whether a scene may read the user's media, as PrivacyChecker decides, and a log of each check. */
public final class PrivacyPermissionChecker {
    public static final PrivacyPermissionChecker INSTANCE = new PrivacyPermissionChecker();

    private PrivacyPermissionChecker() {
    }

    public boolean isAllowed(String scene) {
        return PrivacyChecker.getInstance().isAllowed("media", scene);
    }

    public void report(String api, String scene, boolean allowed) {
        QrPluginLogger.log("PRIVACY", api + " scene=" + scene + " allowed=" + allowed);
    }
}
