/*
 * Contract for timed bubble retries keyed by a string: schedule starts a timer for a key, the
 * cancel and clear methods drop that key's state, and the background and foreground hooks pause
 * and resume the timers.
 */
package bubble;

import bubble2.BubbleParams;
import retry.RetryPolicy;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface KPopRetryController {

    /**
     * 开始调度一条气泡的重试计时。
     */
    void schedule(@NotNull String key, @Nullable RetryPolicy policy, @NotNull BubbleParams builder);

    /**
     * 取消不需要的重试计划。
     */
    void cancelRetry(@NotNull String key);

    /**
     * 移除弱引用
     */
    void removeBuilderRef(@NotNull String key);

    /**
     * 清除该 key 的所有状态。
     */
    void clearKey(@NotNull String key);

    /**
     * App 进入后台后调用，以暂停计时器。
     */
    void onBackground();

    /**
     * App 进入前台后调用，以恢复计时器。
     */
    void onForeground();

    void release();
}
