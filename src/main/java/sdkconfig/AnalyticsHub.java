package sdkconfig;

/** Told when an SDK's config has changed (SdkConfigs.registerConfigChangeListener). */
public interface AnalyticsHub {
    void onConfigChanged(String sdkName);
}
