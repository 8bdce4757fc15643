package logging;

/**
 * The account log of third-party logins (QQ, Sina, WeChat) and their authorisation results.
 */
public final class LoginLogger {

    private static final String CATEGORY = "LoginLog";

    private LoginLogger() {
    }

    /** The platform's name for the log: 8 QQ, 7 Sina, 6 WeChat. */
    public static String platformName(int platform) {
        switch (platform) {
            case 8:
                return "QQ";
            case 7:
                return "Sina";
            case 6:
                return "WeChat";
            default:
                return String.valueOf(platform);
        }
    }

    public static void logPlatformLogin(int platform, boolean success, Throwable error) {
        AccountLogWriter.write(platformName(platform) + " login " + (success ? "succeeded" : "failed")
                + (error == null ? "" : ": " + error), CATEGORY);
    }

    public static void logAccountAuthResult(boolean success, int platform) {
        AccountLogWriter.write(platformName(platform) + " authorisation " + (success ? "succeeded" : "failed"), CATEGORY);
    }
}
