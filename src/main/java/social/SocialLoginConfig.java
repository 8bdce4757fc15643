package social;

/**
 * The social-login setting: while it is enabled, a WeChat account counts as usable for a
 * third-party login without asking the platform. Off unless the config turns it on.
 */
public final class SocialLoginConfig {
    public static final SocialLoginConfig INSTANCE = new SocialLoginConfig();

    public volatile boolean enabled;

    private SocialLoginConfig() {
    }

    public static boolean isEnabled() {
        return INSTANCE.enabled;
    }
}
