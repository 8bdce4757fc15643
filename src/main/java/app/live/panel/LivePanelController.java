package app.live.panel;

/**
 * 直播面板控制器，管理各 FLAG 的状态
 */
public interface LivePanelController {

    /**
     * 设置顶部标题
     *
     * @param title 标题文本
     */
    void setTitle(String title);

    /**
     * 设置顶部子标题
     *
     * @param subtitle 子标题文本
     */
    void setSubtitle(String subtitle);

    /**
     * 添加 FLAG 状态变化监听
     *
     * @param listener 状态监听者
     */
    void addStateListener(FlagListener listener);

    /**
     * FLAG 是否启用
     *
     * @param flag FLAG 标志
     * @return true 表示 FLAG 已启用
     */
    boolean isEnabled(int flag);

    /**
     * 设置 FLAG 是否可见
     *
     * @param flag    FLAG
     * @param visible 元素显示状态
     */
    void setVisible(int flag, boolean visible);

    /**
     * 设置 FLAG 显示状态
     *
     * @param flag FLAG
     * @param show 元素显示状态
     */
    void setSelected(int flag, boolean show);

    /**
     * 指定 FLAG 显示时的动画
     *
     * @param flag     FLAG
     * @param provider 提供 Animator 的 Provider
     */
    void startAnimation(int flag, AnimatorProvider provider);

    /**
     * 指定 FLAG 隐藏时的动画
     *
     * @param flag     FLAG
     * @param provider 提供 Animator 的 Provider
     */
    void stopAnimation(int flag, AnimatorProvider provider);

    /**
     * 移除 FLAG 状态变化监听
     *
     * @param listener 状态监听者
     */
    void removeStateListener(FlagListener listener);
}
