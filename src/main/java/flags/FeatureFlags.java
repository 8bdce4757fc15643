package flags;

import app.config.exp.ExpConfig;

/** Feature flags by key, from the experiment config; off unless it turns them on. */
public final class FeatureFlags {

    private FeatureFlags() {
    }

    public static boolean isEnabled(String key) {
        return ExpConfig.INSTANCE.getBoolean(key, false);
    }
}
