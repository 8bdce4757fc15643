package com.kwai.framework.abtest;

import app.config.exp.ExpConfig;

/** Reads an A/B test switch from the config store; an absent switch is off. */
public final class AbTestSwitch {
    private AbTestSwitch() {
    }

    public static boolean getBoolean(String key) {
        return ExpConfig.INSTANCE.getBoolean(key, false);
    }
}
