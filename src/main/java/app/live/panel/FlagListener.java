package app.live.panel;

/**
 * Called with the flag number and whether that flag is now shown.
 */
public interface FlagListener {

    /**
     * flag 状态变化回调
     *
     * @param flag    flag 编号
     * @param enabled true 为显示
     */
    void onChanged(int flag, boolean enabled);
}
