package app.feature.config;

import android.content.Context;

/**
 * 功能配置宿主入口。
 *
 * <p>持有当前 {@link FeatureProvider}，提供配置、上下文与开关查询的静态访问。</p>
 *
 */
public class FeatureHost {

    /** 当前配置提供者 */
    public static volatile FeatureProvider sProvider;

    /**
     * 获取当前功能配置。
     *
     * <p>如果提供者未设置，返回默认配置。</p>
     *
     * @return 当前配置实例
     */
    public static FeatureConfig getFeatureConfig() {
        // With no provider, the shared DEFAULT_CONFIG instance is returned, not a new one.
        return sProvider != null
                ? sProvider.getConfig()
                : FeatureProvider.DEFAULT_CONFIG;
    }

    /**
     * 获取应用上下文。
     *
     * <p>如果提供者未设置，返回 null。</p>
     *
     * @return 应用上下文实例，可能为 null
     */
    public static Context getAppContext() {
        return sProvider != null
                ? sProvider.getContext()
                : null;
    }

    /**
     * 检查提供者是否已设置并就绪。
     *
     * @return true 表示提供者可用
     */
    public static boolean isProviderReady() {
        // An unset provider counts as not ready, so SafeValue and CachedValue return their
        // defaults.
        return sProvider != null && sProvider.isReady();
    }

    /**
     * 检查特定功能开关是否已开启。
     *
     * @param flagName 功能标识
     * @return true 表示功能已开启
     */
    public static boolean isSwitchOn(String flagName) {
        // With an unset provider, every switch reads as off.
        return sProvider != null
                && sProvider.isOpenFor(flagName);
    }

}
