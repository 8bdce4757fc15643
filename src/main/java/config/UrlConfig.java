package config;

import app.config.exp.ExpConfig;

/**
 * Page URLs that the remote config gives; empty when it gives none.
 */
public final class UrlConfig {
    private UrlConfig() {
    }

    public static String getPlatformUrl() {
        return ExpConfig.INSTANCE.getValue("thirdPlatformIntroUrl", String.class, "");
    }

    public static String getBiometricUrl() {
        return ExpConfig.INSTANCE.getValue("biometricSettingUrl", String.class, "");
    }
}
