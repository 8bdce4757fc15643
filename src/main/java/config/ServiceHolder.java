package config;

import com.kwai.sdk.switchconfig.SwitchConfigManager;

/** Where the player kit reads its remote switches. */
public final class ServiceHolder {
    private ServiceHolder() {
    }

    public static SwitchConfigManager getConfig() {
        return SwitchConfigManager.getInstance();
    }
}
