package config;

/** Process-wide debug flag: when set, Kanas stays on in a debug build. Off by default. */
public final class ConfigFlags {
    public static boolean debugFlag;

    private ConfigFlags() {
    }
}
