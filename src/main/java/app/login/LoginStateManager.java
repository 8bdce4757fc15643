package app.login;

/**
 * Whether this run of the app has seen a completed login (set by app/util3/LoginResultListener).
 */
public final class LoginStateManager {
    public static volatile boolean loggedIn;

    private LoginStateManager() {
    }

    public static void setLoggedIn(boolean value) {
        loggedIn = value;
    }
}
