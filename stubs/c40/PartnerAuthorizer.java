package c40;

import android.app.Activity;
import auth.AuthResultListener;

/**
 * Stand-in for the partner-app authorisation SDK (outside code, a sign-in service): no partner
 * app can be reached on this machine, so every authorisation ends as failed.
 */
public final class PartnerAuthorizer {
    private static final PartnerAuthorizer INSTANCE = new PartnerAuthorizer();

    private PartnerAuthorizer() {
    }

    public static PartnerAuthorizer getInstance() {
        return INSTANCE;
    }

    public void authorize(Activity activity, f40.AuthRequest request, AuthResultListener listener) {
        listener.onOneKeyError(null, -1, "partner app authorisation is not available");
    }
}
