package config;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Where the player kit reads its remote switches. */
public final class ServiceHolder {
    private ServiceHolder() {
    }

    public static SwitchConfigManager getConfig() {
        return SwitchConfigManager.getInstance();
    }

    /** Whether the GIF search sheet shows its results (switch enableSearchEmotion, on by default). */
    public static boolean isResultEnabled() {
        return getConfig().getBooleanValue("enableSearchEmotion", true);
    }
}
