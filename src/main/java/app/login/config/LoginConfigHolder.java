package app.login.config;

import app.util3.SimCardUtil;
import env.AppEnvironment;

/** Which login ways this device may offer. */
public final class LoginConfigHolder {
    private LoginConfigHolder() {
    }

    /** Carrier one-key login reads the number from the SIM: without one it is off. */
    public static boolean isOneKeyDisabled() {
        return !SimCardUtil.hasSimCard(AppEnvironment.appContext);
    }
}
