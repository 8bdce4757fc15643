package app.feature.config;

import android.content.Context;

/**
 * 功能配置提供者。
 *
 * <p>由 {@link FeatureHost} 持有，提供配置、上下文与开关查询。</p>
 */
public interface FeatureProvider {

    /**
     * 获取配置对象。
     *
     * @return 功能配置实例
     */
    FeatureConfig getConfig();

    /**
     * 获取应用上下文。
     *
     * @return 上下文实例
     */
    Context getContext();

    /**
     * 按开关键查询开启状态。
     *
     * @param flagName 开关标识
     * @return true 表示开启
     */
    boolean isOpenFor(String flagName);

    /**
     * 按开关键查询阻止状态。
     *
     * @param flagName 开关标识
     * @return true 表示被阻止
     */
    boolean isBlockedFor(String flagName);

    /**
     * 判断提供者是否已就绪。
     *
     * @return true 表示已就绪
     */
    boolean isReady();

    /**
     * 获取调试开关状态。
     *
     * @param debugKey 调试开关标识
     * @return true 表示开启
     */
    boolean isDebugEnabledFor(String debugKey);

    /**
     * 获取遗留缩放系数。
     *
     * @return 缩放系数
     */
    @Deprecated
    float getLegacyScale();

    /** 默认配置实例（提供者未设置时使用）。 */
    FeatureConfig DEFAULT_CONFIG = new FeatureConfig();
}
