package useragent;

/**
 * The user agent that the app's own requests carry: the system's HTTP agent of this device.
 */
public final class UserAgentHolder {
    public static final UserAgentHolder INSTANCE = new UserAgentHolder();

    private UserAgentHolder() {
    }

    public String getUserAgent() {
        return System.getProperty("http.agent", "");
    }
}
