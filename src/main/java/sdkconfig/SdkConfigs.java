package sdkconfig;

import azeroth.Azeroth;
import config.ConfigListener;
import config.ConfigReader;

/**
 * The SDKs' configs, each the JSON stored under the SDK's name in the middleware's config reader
 * (filled from the fetched SDK config by SDKConfigBridge).
 */
public final class SdkConfigs {
    /** The SDK's config as the given type; null when there is none or it can't be read. */
    public <T> T getConfig(String sdkName, Class<T> type) {
        ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        return reader == null ? null : reader.getValue(null, sdkName, type, null);
    }

    /** The listener hears each later change of the SDK's config; without a context, none. */
    public void registerConfigChangeListener(String sdkName, AnalyticsHub listener) {
        ConfigReader reader = Azeroth.INSTANCE.getConfigReader();
        if (reader != null) {
            reader.addListener(null, sdkName, Object.class, null, new ConfigListener<Object>() {
                @Override
                public void onConfigChanged(String key, Object value) {
                    listener.onConfigChanged(key);
                }
            });
        }
    }
}
