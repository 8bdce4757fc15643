package keys;

/** Names of remote config values. */
public final class ConfigKeys {

    /** Host patterns (regular expressions) of links that open a user's profile. */
    public static final String OPEN_PROFILE_PATTERNS = "openProfilePatterns";

    private ConfigKeys() {
    }
}
