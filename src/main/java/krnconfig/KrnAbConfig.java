/*
 * Reads KRN's boolean AB switches from KSwitchConfig through one private helper; each public
 * accessor passes its own key and a default. The class is a singleton reached through getInstance.
 */
package krnconfig;

import kswitch.KSwitchConfig;

/**
 * KRN's AB-test settings (offline, each has its default).
 */
public final class KrnAbConfig {
    private static final KrnAbConfig INSTANCE = new KrnAbConfig();

    private KrnAbConfig() {
    }

    public static KrnAbConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Every accessor goes through here, so the switch source is read in one place.
     */
    private boolean get(String key, boolean defaultValue) {
        return KSwitchConfig.INSTANCE.getBoolean(key, defaultValue);
    }

    public boolean isRenderDisabled() {
        return get("krnAbRenderDisabled", false);
    }

    public boolean enablePreStartJsRuntime() {
        // The one switch here that defaults to true: the JS runtime is pre-started unless the
        // switch is off.
        return get("krnAbPreStartJsRuntime", true);
    }

    /** Whether a page may run on an engine another page of its bundle runs on. */
    public boolean isShareEngineEnabled() {
        return get("krnAbShareEngine", false);
    }

    public boolean enableSnapshot() {
        return get("krnAbEnableSnapshot", false);
    }

    public boolean reactFlagI() {
        return get("krnAbReactFlagI", false);
    }

    public boolean reactFlagQ() {
        return get("krnAbReactFlagQ", false);
    }

    public boolean reactFlagQOverride() {
        return get("krnAbReactFlagQOverride", false);
    }

    public boolean reactFlagO0() {
        return get("krnAbReactFlagO0", false);
    }
}
