package privacy;

import env.AppEnvironment;

/**
 * Whether the user has agreed to the privacy policy; device data (SIM state, phone number) is read
 * only after that. The agreement is the flag the app keeps in its "krn" preferences
 * ("agreePrivacy"), the one that KrnAgreePrivacyProvider reads too.
 */
public final class PermissionGate {

    private PermissionGate() {
    }

    public static boolean isAgreed() {
        return AppEnvironment.getAppContext().getSharedPreferences("krn", 0).getBoolean("agreePrivacy", false);
    }
}
