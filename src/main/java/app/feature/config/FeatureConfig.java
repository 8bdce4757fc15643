package app.feature.config;

/**
 * 功能配置对象，各项默认开启。
 *
 * <p>通过 {@link FeatureProvider#getConfig()} 获取。</p>
 */
public class FeatureConfig {

    /**
     * These fields are public and mutable. Changing DEFAULT_CONFIG affects every caller that has
     * no provider.
     */
    public boolean enabled = true;

    public boolean preloadEnabled = true;

    public boolean reportEnabled = true;
}
