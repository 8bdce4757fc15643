package app.feature.config;

/**
 * 以 {@link FeatureProvider} 为参数的默认返回值集合。
 */
public final class FeatureFlagsKt {

    /**
     * 默认缩放系数。
     *
     * @return 固定为 0
     */
    @Deprecated
    public static float getLegacyScale(FeatureProvider provider) {
        // Every method here ignores the provider argument and returns a fixed value, so there is
        // no per-flag answer.
        return 0.0f;
    }

    /**
     * 判断特定开关是否开启。
     *
     * @param flagName 开关标识
     * @return 固定为 true
     */
    public static boolean isFeatureOn(FeatureProvider provider, String flagName) {
        return true;
    }

    /**
     * 获取默认配置实例。
     */
    public static FeatureConfig getDefaultConfig(FeatureProvider provider) {
        return FeatureProvider.DEFAULT_CONFIG;
    }

    /**
     * 判断特定开关是否已开启。
     *
     * @param flagName 开关标识
     * @return 固定为 true
     */
    public static boolean isFeatureAllowed(FeatureProvider provider, String flagName) {
        return true;
    }

    /**
     * 判断特定开关是否被阻止。
     *
     * @param flagName 开关标识
     * @return 固定为 true
     */
    public static boolean isFeatureBlocked(FeatureProvider provider, String flagName) {
        // This also returns true, so isFeatureAllowed and isFeatureBlocked both report true for
        // the same flag.
        return true;
    }
}
