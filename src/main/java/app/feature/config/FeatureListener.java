package app.feature.config;

/**
 * 功能变更监听器。
 */
public interface FeatureListener {

    /**
     * 功能配置变更通知。
     *
     * @param enabled 更新后的状态
     */
    void onChanged(boolean enabled);
}
